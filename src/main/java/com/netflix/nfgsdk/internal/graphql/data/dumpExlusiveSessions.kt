/*
 * Defines a GraphQL mutation, named upiSetHandle in its document, that sends one required string
 * variable, handle, and models the reply as nullable data classes. A client calls
 * serializeVariables to write the variable and sends the document. It then reads the reply through
 * the adapter from adapter(), with rootField giving the compiled selection for the data field. The
 * reply is a union: either a success holding the new handle, or one of three errors, each holding
 * an alert built from the shared alertFields fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.`Platform$ErrorReporter`
import com.netflix.nfgsdk.internal.graphql.data.c.resetSequence
import com.netflix.nfgsdk.internal.graphql.data.d.reportOnStartSession
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "USELESS_CAST", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier",
    "UNCHECKED_CAST", "UNNECESSARY_SAFE_CALL", "UnusedImport")
class dumpExlusiveSessions(
  val handle: String
) : Mutation<dumpExlusiveSessions.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writing the variable is handed off with this instance, so the helper can read handle; the
   * document declares $handle as String!, which the non-null Kotlin type already matches.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    `Platform$ErrorReporter`.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the adapter so that it reads and writes the result as a JSON object.
   */
  override fun adapter(): Adapter<Data> = resetSequence.NoConnectionError.ParseError.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Mutation.type
    ).selections(reportOnStartSession.root()).build()
  }

  /**
   * Equality and hashing depend only on handle, so two instances with the same handle compare
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is dumpExlusiveSessions) return false

    if (handle != other.handle) return false

    return true
  }

  override fun hashCode(): Int {
    return handle.hashCode()
  }

  override fun toString(): String = "UpiSetHandleMutation(handle=$handle)"

  data class Handle(
    val __typename: String,
    val fullHandle: String?
  )

  data class OnUPISetHandleSuccess(
    val handle: Handle?
  )

  /**
   * Alert, Alert1 and Alert2 have the same shape but belong to different error branches, so each
   * stays its own type.
   */
  data class Alert2(
    val __typename: String,
    val alertFields: AlertFields
  )

  data class OnUPIHandleUnavailableError(
    val __typename: String,
    val alert: Alert2?
  )

  data class Alert1(
    val __typename: String,
    val alertFields: AlertFields
  )

  data class OnUPIHandleModerationError(
    val __typename: String,
    val alert: Alert1?
  )

  data class Alert(
    val __typename: String,
    val alertFields: AlertFields
  )

  data class OnUPIHandleValidationError(
    val __typename: String,
    val alert: Alert?
  )

  /**
   * Only the branch that matches __typename is expected to be filled; for example, __typename
   * UPIHandleModerationError fills onUPIHandleModerationError and leaves the other three null.
   */
  data class UpiSetHandle(
    val __typename: String,
    val onUPISetHandleSuccess: OnUPISetHandleSuccess?,
    val onUPIHandleValidationError: OnUPIHandleValidationError?,
    val onUPIHandleModerationError: OnUPIHandleModerationError?,
    val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?
  )

  /**
   * upiSetHandle is nullable, so data can arrive without a value for this field.
   */
  data class Data(
    val upiSetHandle: UpiSetHandle?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "fe304fcb786eec7c0bf52c29e06961582d9ffc6beb6cb4eb3728e69b90ca934b"

    /**
     * The document carries every fragment it spreads, including localizedStringFields, which
     * alertFields uses. It must stay in step with rootField's selections and the adapter.
     */
    const val OPERATION_DOCUMENT: String =
        ("mutation upiSetHandle(\$handle: String!) {" +
        " upiSetHandle(handle: \$handle) { __typename ... on UPISetHandleSuccess { handle { __typename fullHandle } } ... on UPIHandleValidationError { __typename alert { __typename ...alertFields } } ... on UPIHandleModerationError { __typename alert { __typename ...alertFields } } ... on UPIHandleUnavailableError { __typename alert { __typename ...alertFields } } } } " +
        " fragment localizedStringFields on LocalizedString { __typename value } " +
        " fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }")

    const val OPERATION_NAME: String = "upiSetHandle"
  }
}
