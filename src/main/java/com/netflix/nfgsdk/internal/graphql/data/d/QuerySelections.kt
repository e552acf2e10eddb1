/*
 * Selections of NgpSdkConfig.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Selection tree for NgpSdkConfig. A non-null ngpSdkConfig, fetched with a params argument, holds
 * a nullable Android config block and a remote debug logging flag.
 */
object QuerySelections {
  /**
   * All four fields are nullable. ssoRevokedAppPackages has no CompiledNotNullType at either
   * level, so both the list and each of its elements may be null.
   */
  private val __androidSdkConfig1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isDeviceIdTokenDisabled",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.type()
    ).build(),
    CompiledField.Builder(
      name = "isSharedLogoutDisabled",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.type()
    ).build(),
    CompiledField.Builder(
      name = "isSsoDisabled",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.type()
    ).build(),
    CompiledField.Builder(
      name = "ssoRevokedAppPackages",
      type = CompiledListType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build()
  )

  /**
   * androidSdkConfig can be null as a whole, in which case none of the four fields in
   * __androidSdkConfig1 are present.
   */
  private val __ngpSdkConfig2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "androidSdkConfig",
      type = com.netflix.nfgsdk.internal.graphql.data.b.AndroidSdkConfig.type
    ).selections(__androidSdkConfig1).build(),
    CompiledField.Builder(
      name = "isRemoteDebugLoggerEnabled",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.type()
    ).build()
  )

  /**
   * params is passed from the operation variable "params".
   */
  private val __root3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSdkConfig",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.OsVersion.type())
    ).arguments(listOf(
      CompiledArgument.Builder("params", CompiledVariable("params")).build()
    )).selections(__ngpSdkConfig2).build()
  )

  /**
   * Property getter that returns the prebuilt tree.
   */
  val selections: List<CompiledSelection>
    get() = __root3
}
