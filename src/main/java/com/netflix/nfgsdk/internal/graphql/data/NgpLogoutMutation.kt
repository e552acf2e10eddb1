/*
 * Models a logout mutation that takes no arguments and reads back one result. The response data
 * holds an optional ngpLogout object, and its __typename decides which of two nullable shapes is
 * filled: success with a message, or failure with a reason. Apollo sends document(), parses the
 * reply through adapter(), and uses rootField() as the same selection tree in compiled form.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.c.GraphqlAdapters
import com.netflix.nfgsdk.internal.graphql.data.d.NgpLogoutSelections

class eventAdded : Mutation<eventAdded.NoConnectionError> {

    /**
     * ngpLogout is nullable, so callers must handle the case where the response carries no logout
     * result.
     */
    data class NoConnectionError(val ngpLogout: AuthFailureError?) : Mutation.Data {
      fun ngpLogout(): AuthFailureError? = ngpLogout
    }

    /**
     * The document selects the success and failure shapes as inline fragments, so which of these
     * two fields is set follows __typename.
     */
    data class AuthFailureError(
        val __typename: String,
        val onNGPLogoutSuccess: JSONException?,
        val onNGPLogoutFailure: ParseError?,
    ) {
      fun __typename(): String = __typename
      fun onNGPLogoutSuccess(): JSONException? = onNGPLogoutSuccess
      fun onNGPLogoutFailure(): ParseError? = onNGPLogoutFailure
    }

    data class JSONException(
        val __typename: String,
        val message: String,
    ) {
      fun __typename(): String = __typename
      fun message(): String = message
    }

    data class ParseError(
        val __typename: String,
        val reason: String,
    ) {
      fun __typename(): String = __typename
      fun reason(): String = reason
    }

    override fun name(): String = "NgpLogout"

    override fun id(): String = ""

    /**
     * This text must stay in step with the fields the adapter reads and with NgpLogoutSelections.
     * Each fragment repeats __typename, so both nested types carry their own copy.
     */
    override fun document(): String {
        return "mutation NgpLogout { ngpLogout { __typename " +
            "... on NGPLogoutSuccess { __typename message } " +
            "... on NGPLogoutFailure { __typename reason } " +
            "} }"
    }

    override fun adapter(): Adapter<NoConnectionError> = GraphqlAdapters.LogoutAdapter.obj()

    /**
     * The mutation declares no variables, so nothing is written.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = Unit

    override fun rootField(): CompiledField {
        // The shared selections hang under a data field of the Mutation root type.
        return CompiledField.Builder("data", MutationType.type)
            .selections(NgpLogoutSelections.selections)
            .build()
    }

    companion object
}
