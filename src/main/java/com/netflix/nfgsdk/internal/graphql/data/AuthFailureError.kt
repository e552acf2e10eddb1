/*
 * Describes the createAutoLoginToken GraphQL mutation for Apollo, which takes one tokenScope
 * variable and returns a single token string. serializeVariables writes the variable, adapter()
 * parses the response into the nested data class, and rootField() gives the response field tree
 * from the d package. document, name and id supply the operation text, its name and a fixed
 * operation id.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.Event
import java.io.IOException

class AuthFailureError(val tokenScope: Event) : Mutation<AuthFailureError.NoConnectionError> {

    /**
     * Response data holding only the returned token. It is exposed both as a property and through
     * the createAutoLoginToken() accessor, and equality and hashing use only that string.
     */
    class NoConnectionError(val createAutoLoginToken: String) : Mutation.Data {
        fun createAutoLoginToken(): String = createAutoLoginToken

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoConnectionError) return false
            return createAutoLoginToken == other.createAutoLoginToken
        }

        override fun hashCode(): Int {
            return createAutoLoginToken.hashCode()
        }

        override fun toString(): String {
            return "Data(createAutoLoginToken=$createAutoLoginToken)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthFailureError) return false
        // tokenScope is compared by identity, so two mutations are equal only when they hold the
        // same Event instance.
        return tokenScope === other.tokenScope
    }

    override fun hashCode(): Int {
        return tokenScope.hashCode()
    }

    override fun toString(): String {
        return "CreateAutoLoginTokenMutation(tokenScope=$tokenScope)"
    }

    /* Writes the tokenScope variable with the generated serializer. */
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        com.netflix.nfgsdk.internal.graphql.data.c.NetworkError.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<NoConnectionError> {
        return com.netflix.nfgsdk.internal.graphql.data.c.JSONException.NoConnectionErrorAdapter.obj()
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.b.Mutation.type)
        .selections(com.netflix.nfgsdk.internal.graphql.data.d.JSONException.root())
        .build()

    /**
     * The dollar signs are escaped so that Kotlin keeps the GraphQL variable name literally. The
     * variable is declared non-null (TokenScope!) and is passed as the scope argument.
     */
    override fun document(): String = "mutation createAutoLoginToken(\$tokenScope: TokenScope!) { createAutoLoginToken(scope: \$tokenScope) }"

    override fun name(): String = "createAutoLoginToken"

    override fun id(): String = "e3b8bc1c57161b2e18b482ee1ab41d0d8241f689171bb9f0ba59bf8521291fda"

    companion object
}
