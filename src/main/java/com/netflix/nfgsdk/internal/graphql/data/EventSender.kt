/*
 * Describes the NgpCreateSSOToken GraphQL mutation, which takes no variables and returns one
 * createSSOToken string. Apollo gets the response adapter from adapter(), the response field tree
 * from rootField(), and the operation text, name and fixed id from the remaining overrides.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class CreateSSOTokenMutation : Mutation<CreateSSOTokenMutation.Data> {

    /**
     * Response data holding only the SSO token. equals and hashCode both use createSSOToken, so
     * they stay consistent.
     */
    class Data(val createSSOToken: String) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return createSSOToken == other.createSSOToken
        }

        override fun hashCode(): Int {
            return createSSOToken.hashCode()
        }

        override fun toString(): String {
            return "Data(createSSOToken=$createSSOToken)"
        }
    }

    /* This operation has no variables. */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    override fun adapter(): Adapter<Data> {
        return com.netflix.nfgsdk.internal.graphql.data.c.CreateSSOTokenAdapters.CreateSSOTokenAdapter.obj()
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.b.Mutation.type)
        .selections(com.netflix.nfgsdk.internal.graphql.data.d.TimeoutError.root())
        .build()

    /**
     * The operation text declares no variables, which matches serializeVariables writing nothing.
     */
    override fun document(): String = "mutation NgpCreateSSOToken { createSSOToken }"

    override fun name(): String = "NgpCreateSSOToken"

    override fun id(): String = "e8e597a723e2acffa863bf0ae9745aea61ab55b1bcdba8642d643feb95429552"

    companion object
}
