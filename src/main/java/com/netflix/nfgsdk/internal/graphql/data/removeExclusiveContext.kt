/*
 * Defines a GraphQL mutation that exchanges an existing SSO token for a renewed one. Apollo writes
 * ssoToken through serializeVariables, sends document or id, and decodes the reply through adapter
 * into Data. The result is a union that __typename tells apart.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.RemovedContext
import com.netflix.nfgsdk.internal.graphql.data.c.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.c.isDisabled

/**
 * Renew SSO token.
 */
data class removeExclusiveContext(
    val ssoToken: String
) : Mutation<removeExclusiveContext.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        isDisabled.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = cancelSession.ParseError.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = com.netflix.nfgsdk.internal.graphql.data.b.Mutation.type
        )
            .selections(com.netflix.nfgsdk.internal.graphql.data.d.removeContext.root())
            .build()

    /**
     * renewSSOToken is nullable, so callers must handle a null result as well as the not-renewed
     * branch.
     */
    data class Data(
        val renewSSOToken: RenewSSOToken?
    ) : Mutation.Data

    /**
     * The query's inline fragments ask for ssoToken only from an SSOTokenRenewed reply and reason
     * only from an SSOTokenNotRenewed reply. The two fragment fields are therefore nullable, and
     * callers check __typename or test each field for null.
     */
    data class RenewSSOToken(
        val `__typename`: String,
        val onSSOTokenRenewed: OnSSOTokenRenewed?,
        val onSSOTokenNotRenewed: OnSSOTokenNotRenewed?
    )

    data class OnSSOTokenRenewed(
        val ssoToken: String
    )

    data class OnSSOTokenNotRenewed(
        val reason: RemovedContext?
    )

    companion object {}

    override fun document(): String = 
        "mutation NgpRenewSSOToken(\$ssoToken: String!) { renewSSOToken(ssoToken: \$ssoToken) { __typename ... on SSOTokenRenewed { ssoToken } ... on SSOTokenNotRenewed { reason } } }"

    /**
     * id is the fixed identifier Apollo can send in place of document, so it has to stay in step
     * with the document text.
     */
    override fun id(): String = "69646c0461edceb9e4f7976a14162120e12ec601daec7c37a1980b37f8c76b53"

    override fun name(): String = "NgpRenewSSOToken"

    override fun toString(): String = "NgpRenewSSOTokenMutation(ssoToken=$ssoToken)"
}
