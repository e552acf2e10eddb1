/*
 * Describes the AllocateSyntheticTests GraphQL mutation for the Apollo client. An instance holds
 * only the appData variable, and the companion supplies the query text, id and name. Apollo sends
 * DOCUMENT or OPERATION_ID with the serialized appData, then reads the reply through the adapter
 * into JSONException. That result holds a list of NoConnectionError pairs, each with a testId and
 * a cell.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.add

@kotlin.Suppress("unused")
class ParseError(
  val appData: add,
) : Mutation<ParseError.JSONException> {
  override fun document(): String =
      DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<JSONException> =
      com.netflix.nfgsdk.internal.graphql.data.c.NoConnectionError.AuthFailureError.obj()

  /**
   * Apollo calls this while building the request body, and appData reaches the wire only through
   * this call, as the $appData variable that DOCUMENT declares.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    com.netflix.nfgsdk.internal.graphql.data.c.AuthFailureError.toJson(writer,
        customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.b.Mutation.type
  )
  .selections(selections = com.netflix.nfgsdk.internal.graphql.data.d.AuthFailureError.root())
  .build()

  override fun toString(): String = "AllocateSyntheticTestsMutation(appData=$appData)"

  /**
   * Equality rests on appData alone, so two instances with equal payloads count as the same
   * operation, which matches hashCode.
   */
  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as ParseError

    if (appData != other.appData) return false

    return true
  }

  override fun hashCode(): kotlin.Int {
    var result = appData.hashCode()
    return result
  }

  /**
   * A null list and an empty list are different results: null means the server returned null for
   * allocateSyntheticTests, and empty means it returned no tests.
   */
  data class JSONException(
    val allocateSyntheticTests: List<NoConnectionError>?,
  ) : Mutation.Data {
    fun allocateSyntheticTests(): List<NoConnectionError>? = allocateSyntheticTests

    override fun toString(): String = "Data(allocateSyntheticTests=$allocateSyntheticTests)"
  }

  data class NoConnectionError(
    val testId: kotlin.Int,
    val cell: kotlin.Int,
  ) {
    fun testId(): kotlin.Int = testId
    fun cell(): kotlin.Int = cell

    override fun toString(): String = "AllocateSyntheticTest(testId=$testId, cell=$cell)"
  }

  companion object {
    const val OPERATION_ID: kotlin.String =
        "ed94fb2a43d728cd0a2b463bf28e584825fa2c55d4aa4a619489edf283f45ffb"

    const val OPERATION_NAME: kotlin.String = "AllocateSyntheticTests"

    /**
     * appData is declared SyntheticAllocationPayload! here, so the server requires it. Each
     * returned element selects only testId and cell, which are the two fields of
     * NoConnectionError.
     */
    const val DOCUMENT: kotlin.String =
        "mutation AllocateSyntheticTests(${'$'}appData: SyntheticAllocationPayload!) { allocateSyntheticTests(payload: ${'$'}appData) { testId cell } }"
  }
}
