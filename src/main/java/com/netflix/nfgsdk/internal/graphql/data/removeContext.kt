/*
 * Defines a GraphQL mutation that registers push-notification consent for an Android device,
 * sending a device token and app version and reading back a list of success flags. The Apollo
 * client calls serializeVariables to write the two variables, sends document or its id, and
 * decodes the reply through adapter into Data. rootField gives the selection tree for the result.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.endSession
import com.netflix.nfgsdk.internal.graphql.data.c.resetState

data class removeContext(
    val pushDeviceToken: String,
    val appVersion: String
) : Mutation<removeContext.NoConnectionError> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        endSession.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<NoConnectionError> = resetState.RegisterPushConsentAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = com.netflix.nfgsdk.internal.graphql.data.b.Mutation.type
        )
            .selections(com.netflix.nfgsdk.internal.graphql.data.d.addContext.root())
            .build()

    data class NoConnectionError(
        val registerPushConsent: NetworkError
    ) : Mutation.Data

    /**
     * infos and each success flag are nullable, so a missing list or flag in the reply decodes as
     * null rather than false.
     */
    data class NetworkError(
        val infos: List<AuthFailureError?>?
    )

    data class AuthFailureError(
        val success: Boolean?
    )

    companion object {}

    /**
     * appVersion is bound to both appVersion and uiVersion in the request, and osType is always
     * ANDROID, so only the token and version vary per call.
     */
    override fun document(): String = 
        "mutation NgpRegisterPushConsent(\$pushDeviceToken: String!, \$appVersion: String!) { registerPushConsent(register: { pushDeviceInfo: { deviceToken: \$pushDeviceToken osType: ANDROID appVersion: \$appVersion uiVersion: \$appVersion }  } ) { infos { success } } }"

    override fun id(): String = "0c7f529f40e281cb59b138ae6767e5f1c621470a2f6ede086fa39a7a74f824e9"

    override fun name(): String = "NgpRegisterPushConsent"

    override fun toString(): String =
        "NgpRegisterPushConsentMutation(pushDeviceToken=$pushDeviceToken, appVersion=$appVersion)"
}
