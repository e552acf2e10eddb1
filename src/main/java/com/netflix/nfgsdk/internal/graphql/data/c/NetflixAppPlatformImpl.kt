/*
 * Converts a nested configuration object between JSON and the addContext model classes using
 * Apollo adapters. NoConnectionError reads the top-level ngpSdkConfig object and passes it to
 * NetworkError. NetworkError reads the debug-logger flag and hands androidSdkConfig to
 * AuthFailureError, which reads the three disable flags and the revoked package list. Each
 * fromJson starts every field as null, fills in whichever known keys selectName reports, then
 * builds the model. Each toJson writes every field by name in a fixed order and leaves opening and
 * closing the object to the obj() wrapper its caller applies.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal class `NetflixAppPlatform$NetflixAppPlatformImpl` {
  public object AuthFailureError : Adapter<com.netflix.nfgsdk.internal.graphql.data.addContext.AuthFailureError> {
    /**
     * selectName returns the position of a matched key in this list, and the when branches below
     * match on those positions, so reordering names means renumbering the branches too.
     */
    private val names: List<String> = listOf("isDeviceIdTokenDisabled", "isSharedLogoutDisabled", "isSsoDisabled", "ssoRevokedAppPackages")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.addContext.AuthFailureError {
      var isDeviceIdTokenDisabled: Boolean? = null
      var isSharedLogoutDisabled: Boolean? = null
      var isSsoDisabled: Boolean? = null
      var ssoRevokedAppPackages: List<String?>? = null
      // Keys may arrive in any order, and a repeated key overwrites the earlier value; Apollo's
      // reader skips keys not in names, so the loop ends only at the end of the object.
      while(true) {
        when (reader.selectName(names)) {
          0 -> isDeviceIdTokenDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isSharedLogoutDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isSsoDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null for the array gives null, and elements may be null too, so ["a", null]
          // becomes a list holding "a" and null.
          3 -> ssoRevokedAppPackages = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is optional: an empty object {} produces an AuthFailureError with all four
      // arguments null.
      return com.netflix.nfgsdk.internal.graphql.data.addContext.AuthFailureError(
        isDeviceIdTokenDisabled,
        isSharedLogoutDisabled,
        isSsoDisabled,
        ssoRevokedAppPackages
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.addContext.AuthFailureError,
    ) {
      // Null fields are still written, as explicit JSON nulls, so the output always has all four
      // keys, supplied in order by deviceIdTokenDisabled(), sharedLogoutDisabled(), ssoDisabled() and
      // ssoRevokedAppPackages().
      writer.name("isDeviceIdTokenDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deviceIdTokenDisabled())
      writer.name("isSharedLogoutDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.sharedLogoutDisabled())
      writer.name("isSsoDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ssoDisabled())
      writer.name("ssoRevokedAppPackages")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.ssoRevokedAppPackages())
    }
  }

  public object NoConnectionError : Adapter<com.netflix.nfgsdk.internal.graphql.data.addContext.NetworkError> {
    private val names: List<String> = listOf("ngpSdkConfig")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.addContext.NetworkError {
      var ngpSdkConfig: com.netflix.nfgsdk.internal.graphql.data.addContext.JSONException? = null
      while(true) {
        when (reader.selectName(names)) {
          // NetworkError.obj() has no nullable() wrapper, so the value must be a real object;
          // obj() consumes its braces around NetworkError.fromJson.
          0 -> ngpSdkConfig = NetworkError.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ngpSdkConfig is required: if the key is missing, !! throws NullPointerException and the
      // exception leaves fromJson.
      return com.netflix.nfgsdk.internal.graphql.data.addContext.NetworkError(
          ngpSdkConfig!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.addContext.NetworkError,
    ) {
      writer.name("ngpSdkConfig")
      NetworkError.obj().toJson(writer, customScalarAdapters, value.ngpSdkConfig())
    }
  }

  public object NetworkError : Adapter<com.netflix.nfgsdk.internal.graphql.data.addContext.JSONException> {
    private val names: List<String> = listOf("androidSdkConfig", "isRemoteDebugLoggerEnabled")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.addContext.JSONException {
      var androidSdkConfig: com.netflix.nfgsdk.internal.graphql.data.addContext.AuthFailureError? = null
      var isRemoteDebugLoggerEnabled: Boolean? = null
      while(true) {
        when (reader.selectName(names)) {
          // androidSdkConfig may be null or absent, and then it stays null; when it is present,
          // AuthFailureError reads only the keys inside it.
          0 -> androidSdkConfig = AuthFailureError.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> isRemoteDebugLoggerEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.addContext.JSONException(
        androidSdkConfig,
        isRemoteDebugLoggerEnabled
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.addContext.JSONException,
    ) {
      writer.name("androidSdkConfig")
      AuthFailureError.obj().nullable().toJson(writer, customScalarAdapters, value.androidSdkConfig())
      writer.name("isRemoteDebugLoggerEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.remoteDebugLoggerEnabled())
    }
  }
}
