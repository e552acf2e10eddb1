/*
 * Describes a GraphQL mutation that revokes push-notification consent for a single device token,
 * with the operating system fixed to ANDROID inside the document rather than passed as a variable.
 * Apollo calls serializeVariables to write the token into the request variables, adapter() to
 * parse the response into Data, and rootField() for the compiled selection tree it uses when
 * caching. The parsed result nests Data, then RevokePushConsent, then a nullable list of Info
 * whose success flag is itself nullable, so a caller must handle null at both levels.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.Logger.State
import com.netflix.nfgsdk.internal.graphql.data.c.ConsentAdapters
import com.netflix.nfgsdk.internal.graphql.data.d.removeExclusiveContext

data class init(
  val pushDeviceToken: String,
) : com.apollographql.apollo3.api.Mutation<init.NoConnectionError> {
  companion object {
    const val OPERATION_ID: String =
        "5d6801c82ae558fea831281b8f8641126f86c81ed5cc765b3dcd1b794cd671e8"
    const val OPERATION_NAME: String = "NgpRevokePushConsent"
    const val OPERATION_DOCUMENT: String =
        "mutation NgpRevokePushConsent(\$pushDeviceToken: String!) { revokePushConsent(revoke: { token: \$pushDeviceToken osType: ANDROID } ) { infos { success } } }"
  }

  override fun serializeVariables(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters) {
    // Variable writing is delegated to State.toJson with this operation; the document
    // declares pushDeviceToken as String!, which matches the non-null Kotlin property.
    State.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): com.apollographql.apollo3.api.Adapter<NoConnectionError> =
      ConsentAdapters.RevokePushConsentAdapter.obj()

  override fun rootField(): com.apollographql.apollo3.api.CompiledField =
      com.apollographql.apollo3.api.CompiledField.Builder(
      name = "data",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Mutation.type
  )
      .selections(removeExclusiveContext.root())
      .build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Uses the operation name with a Mutation suffix instead of the data-class default, and prints
   * the token as given.
   */
  override fun toString(): String = "NgpRevokePushConsentMutation(pushDeviceToken=$pushDeviceToken)"

  /**
   * Information about the push notifications revoke consent operation.
   *
   * @param infos The list of informations regarding the revoked token.
   */
  data class JSONException(
    val infos: List<NetworkError?>?,
  ) {
    fun infos(): List<NetworkError?>? = infos
  }

  /**
   * Result of revoking the push consent.
   *
   * @param success Whether the consent was revoked.
   */
  data class NetworkError(
    val success: Boolean?,
  ) {
    fun success(): Boolean? = success
  }

  /**
   * Response data of the revoke operation.
   *
   * @param revokePushConsent Result of revoking the consent for push notifications.
   */
  data class NoConnectionError(
    val revokePushConsent: JSONException,
  ) : com.apollographql.apollo3.api.Mutation.Data {
    fun revokePushConsent(): JSONException = revokePushConsent
  }
}
