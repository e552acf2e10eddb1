/*
 * Selections of NgpRevokePushConsent.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Holds the selection tree for revokePushConsent. It has no fragments, so every listed field is
 * read whatever the runtime type.
 */
object removeExclusiveContext {
  /**
   * success has no CompiledNotNullType, so each info entry may lack it.
   */
  private val __infos1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.type()
    ).build()
  )

  /**
   * infos is a nullable list, and its element type is not wrapped in CompiledNotNullType, so null
   * entries are accepted. Each entry that is present is read with __infos1.
   */
  private val __revokePushConsent2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "infos",
      type = CompiledListType(com.netflix.nfgsdk.internal.graphql.data.b.PushDeviceInfoOutputType.type)
    ).selections(__infos1).build()
  )

  /**
   * revoke is an object argument: token comes from the pushDeviceToken variable, while osType is
   * fixed to the literal "ANDROID" and cannot be changed through variables. The result field is
   * non-null.
   */
  private val __root3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "revokePushConsent",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.RevokePushConsentResponseType.type)
    ).arguments(listOf(
      CompiledArgument.Builder("revoke", mapOf("token" to CompiledVariable("pushDeviceToken"), "osType" to "ANDROID")).build()
    )).selections(__revokePushConsent2).build()
  )

  fun root(): List<CompiledSelection> = __root3
}
