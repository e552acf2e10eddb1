/*
 * Fetches server-side SDK settings through a GraphQL query with one optional params variable. The
 * variable is written by QueryVariablesSerializer, and the reply is read by
 * SdkConfigResponseAdapters.NoConnectionError into Data. Data always holds ngpSdkConfig, but every setting under it
 * is nullable, so callers must handle missing flags and a missing androidSdkConfig.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.toJsonArray
import com.netflix.nfgsdk.internal.graphql.data.b.Severed as SdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.c.QueryVariablesSerializer
import com.netflix.nfgsdk.internal.graphql.data.c.`NetflixAppPlatform$NetflixAppPlatformImpl` as SdkConfigResponseAdapters
import com.netflix.nfgsdk.internal.graphql.data.d.QuerySelections

/**
 * GraphQL query that fetches the server-side SDK configuration.
 */
public class addContext(
    public val params: SdkConfigParams?
) : Query<addContext.NetworkError> {
  /**
   * Serializes this instance; params may be null since NGPSdkConfigParams is optional in the
   * document.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      QueryVariablesSerializer.serialize(writer, customScalarAdapters, this)

  public override fun adapter(): Adapter<NetworkError> = SdkConfigResponseAdapters.NoConnectionError.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder("data", toJsonArray.JSONException.type())
      .selections(QuerySelections.selections)
      .build()

  /**
   * Selects four Android settings plus the remote debug logger flag; no fragments are involved.
   */
  public override fun document(): String =
      "query NgpSdkConfig(\$params: NGPSdkConfigParams) { ngpSdkConfig(params: \$params) { androidSdkConfig { isDeviceIdTokenDisabled isSharedLogoutDisabled isSsoDisabled ssoRevokedAppPackages } isRemoteDebugLoggerEnabled } }"

  public override fun id(): String = "af90e1c95da40ab26f00d42dcddae28769805ccea9bc0c0116f744c74685d488"

  public override fun name(): String = "NgpSdkConfig"

  /**
   * Equality depends only on params, so two queries with equal or both-null params are equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is addContext) return false
    if (params != other.params) return false

    return true
  }

  /**
   * A null params hashes to 0, matching equals, which treats two nulls as equal.
   */
  override fun hashCode(): Int = params?.hashCode() ?: 0

  public override fun toString(): String =
      "NgpSdkConfigQuery(params=$params)"

  public data class NetworkError(
    public val ngpSdkConfig: JSONException
  ) : Query.Data {
    fun ngpSdkConfig(): JSONException = ngpSdkConfig
  }

  public data class JSONException(
    public val androidSdkConfig: AuthFailureError?,
    public val isRemoteDebugLoggerEnabled: Boolean?
  ) {
    fun androidSdkConfig(): AuthFailureError? = androidSdkConfig
    fun remoteDebugLoggerEnabled(): Boolean? = isRemoteDebugLoggerEnabled
  }

  /**
   * Each field may be null, and ssoRevokedAppPackages may hold null entries as well as being null
   * itself.
   */
  public data class AuthFailureError(
    public val isDeviceIdTokenDisabled: Boolean?,
    public val isSharedLogoutDisabled: Boolean?,
    public val isSsoDisabled: Boolean?,
    public val ssoRevokedAppPackages: List<String?>?
  ) {
    fun deviceIdTokenDisabled(): Boolean? = isDeviceIdTokenDisabled
    fun sharedLogoutDisabled(): Boolean? = isSharedLogoutDisabled
    fun ssoDisabled(): Boolean? = isSsoDisabled
    fun ssoRevokedAppPackages(): List<String?>? = ssoRevokedAppPackages
  }

  public companion object
}
