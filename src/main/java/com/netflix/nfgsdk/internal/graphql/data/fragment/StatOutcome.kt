/*
 * Models the result of submitting a stat value as a GraphQL fragment. typename holds the concrete
 * result type, and three nullable branches describe it. The success branch carries the stat name,
 * the submitted value and the aggregated value, and each of the two error branches carries only
 * its type name. StatOutcomeAdapters fills only the branch whose type matches typename. Every
 * class compares and hashes all its fields, so two outcomes are equal only when the type name and
 * every branch match.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class StatOutcome(
  val typename: String,
  val onSubmitStatValueSuccess: SubmitStatValueSuccess?,
  val onUnknownStatDefinitionError: UnknownStatDefinitionError?,
  val onArchivedStatDefinitionError: ArchivedStatDefinitionError?,
) : Fragment.Data {
  /**
   * Returns the same value as the property of the same name; Kotlin allows both because one is a
   * function.
   */
  fun onSubmitStatValueSuccess(): SubmitStatValueSuccess? = onSubmitStatValueSuccess

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StatOutcome) return false
    if (typename != other.typename) return false
    if (onSubmitStatValueSuccess != other.onSubmitStatValueSuccess) return false
    if (onUnknownStatDefinitionError != other.onUnknownStatDefinitionError) return false
    if (onArchivedStatDefinitionError != other.onArchivedStatDefinitionError) return false
    return true
  }

  /**
   * Null branches add 0, so an outcome with only typename set hashes to typename.hashCode() times
   * 29791, which is 31 cubed.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + (onSubmitStatValueSuccess?.hashCode() ?: 0)
    result = 31 * result + (onUnknownStatDefinitionError?.hashCode() ?: 0)
    result = 31 * result + (onArchivedStatDefinitionError?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints the branches under their schema labels with an onNGPStat_ prefix rather than under the
   * property names.
   */
  override fun toString(): String = "StatOutcome(__typename=$typename, onNGPStat_SubmitStatValueSuccess=$onSubmitStatValueSuccess, onNGPStat_UnknownStatDefinitionError=$onUnknownStatDefinitionError, onNGPStat_ArchivedStatDefinitionError=$onArchivedStatDefinitionError)"

  class SubmitStatValueSuccess(
    val statDefinitionName: String,
    val statValue: Any,
    val aggregatedStatValue: Any,
  ) {
    fun statDefinitionName(): String = statDefinitionName
    fun aggregatedStatValue(): Any = aggregatedStatValue

    /**
     * statValue and aggregatedStatValue are compared with equals, so a boxed Int 5 and a Long 5
     * count as different.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SubmitStatValueSuccess) return false
      if (statDefinitionName != other.statDefinitionName) return false
      if (statValue != other.statValue) return false
      if (aggregatedStatValue != other.aggregatedStatValue) return false
      return true
    }

    override fun hashCode(): Int {
      var result = statDefinitionName.hashCode()
      result = 31 * result + statValue.hashCode()
      result = 31 * result + aggregatedStatValue.hashCode()
      return result
    }

    override fun toString(): String = "OnNGPStat_SubmitStatValueSuccess(statDefinitionName=$statDefinitionName, statValue=$statValue, aggregatedStatValue=$aggregatedStatValue)"
  }

  class UnknownStatDefinitionError(
    val typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UnknownStatDefinitionError) return false
      if (typename != other.typename) return false
      return true
    }

    override fun hashCode(): Int = typename.hashCode()

    override fun toString(): String = "OnNGPStat_UnknownStatDefinitionError(__typename=$typename)"
  }

  class ArchivedStatDefinitionError(
    val typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ArchivedStatDefinitionError) return false
      if (typename != other.typename) return false
      return true
    }

    override fun hashCode(): Int = typename.hashCode()

    override fun toString(): String = "OnNGPStat_ArchivedStatDefinitionError(__typename=$typename)"
  }
}
