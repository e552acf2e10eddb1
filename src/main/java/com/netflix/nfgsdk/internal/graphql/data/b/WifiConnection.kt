package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * NGPStat_SubmitStatValueInput: one value submitted for a stat, with the key that makes a repeated
 * submission count once. value is a Long scalar, which maps to Any.
 */
data class WifiConnection(
  val name: String,
  val value: Any,
  val uniqueKey: String,
) {
  override fun toString(): String =
    "NGPStat_SubmitStatValueInput(name=$name, value=$value, uniqueKey=$uniqueKey)"
}
