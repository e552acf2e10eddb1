/*
 * Selections of NgpRenewSSOToken.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Holds the selection tree for renewSSOToken: a nullable root field whose result is split by
 * __typename into a renewed branch and a not-renewed branch. Lists are declared before the lists
 * that use them, because properties initialize in order.
 */
object removeContext {
  /**
   * Within the renewed branch, ssoToken is non-null.
   */
  private val __onSSOTokenRenewed1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ssoToken",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build()
  )

  /**
   * reason is nullable, so a not-renewed result may give no reason at all.
   */
  private val __onSSOTokenNotRenewed2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reason",
      type = com.netflix.nfgsdk.internal.graphql.data.b.RemovedContext.type
    ).build()
  )

  /**
   * Dispatch works like this: "SSOTokenRenewed" adds ssoToken, "SSOTokenNotRenewed" adds reason,
   * and any other type yields just __typename.
   */
  private val __renewSSOToken3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SSOTokenRenewed",
      possibleTypes = listOf("SSOTokenRenewed")
    ).selections(__onSSOTokenRenewed1).build(),
    CompiledFragment.Builder(
      typeCondition = "SSOTokenNotRenewed",
      possibleTypes = listOf("SSOTokenNotRenewed")
    ).selections(__onSSOTokenNotRenewed2).build()
  )

  /**
   * Here the argument and the variable share the name ssoToken. If the field comes back null,
   * there is no __typename to dispatch on.
   */
  private val __root4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "renewSSOToken",
      type = com.netflix.nfgsdk.internal.graphql.data.b.ReverseDelta.type()
    ).arguments(listOf(
      CompiledArgument.Builder("ssoToken", CompiledVariable("ssoToken")).build()
    )).selections(__renewSSOToken3).build()
  )

  /**
   * Returns the shared top-level list.
   */
  fun root(): List<CompiledSelection> = __root4
}
