/*
 * Defines an Apollo GraphQL query that asks the server whether a UPI handle is available, passing
 * the handle as its only variable. The response is polymorphic: when it is available it carries a
 * localized description, and when it is unavailable it carries an alert dialog. The Data classes
 * mirror that shape with nullable inline-fragment fields. Writing variables, parsing the response
 * and building the root field are delegated to the imported helpers.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.toJsonArray
import com.netflix.nfgsdk.internal.graphql.data.c.`Platform$LocalLogger`
import com.netflix.nfgsdk.internal.graphql.data.c.reInit
import com.netflix.nfgsdk.internal.graphql.data.d.dumpExlusiveSessions
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.eventAdded
import java.io.IOException

class UpiHandleAvailabilityQuery(val handle: String) : Query<UpiHandleAvailabilityQuery.Data> {
  /**
   * This is the fixed operation identifier Apollo can send for persisted queries, so it must stay
   * paired with the text returned by document().
   */
  override fun id(): String = "9616a593a79f525102674a850710111e34fde38f11b8014ad4245f3775669ad8"

  override fun name(): String = "upiHandleAvailability"

  /**
   * The sequence ${'$'} produces a literal dollar sign so Kotlin does not treat $handle as a
   * string template. Every selection requests __typename so the parser can pick the matching
   * inline fragment.
   */
  override fun document(): String =
      "query upiHandleAvailability(${'$'}handle: String!) { upiHandleAvailability(handle: ${'$'}handle) { __typename ... on UPIHandleAvailable { localizedDescription { __typename ...localizedStringFields } } ... on UPIHandleUnavailableError { alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The handle is declared String! in the document, and the Kotlin property is non-null, so the
    // variable is always written.
    `Platform$LocalLogger`.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the delegated adapter so Data is read from a JSON object.
   */
  override fun adapter(): Adapter<Data> = reInit.ParseError.AuthFailureError.obj()

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", toJsonArray.JSONException.type())
    return builder.selections(dumpExlusiveSessions.root()).build()
  }

  override fun toString(): String = "UpiHandleAvailabilityQuery(handle=$handle)"

  /**
   * Equality and hashing depend only on handle, so two queries for the same handle compare equal.
   */
  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + handle.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpiHandleAvailabilityQuery) return false
    if (handle != other.handle) return false

    return true
  }

  data class Data(val upiHandleAvailability: UpiHandleAvailability?) : Query.Data

  /**
   * The __typename value decides which fragment field is filled; for example, "UPIHandleAvailable"
   * gives a non-null onUPIHandleAvailable.
   */
  data class UpiHandleAvailability(
    val __typename: String,
    val onUPIHandleAvailable: OnUPIHandleAvailable?,
    val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?,
  )

  data class OnUPIHandleAvailable(val localizedDescription: LocalizedDescription?)

  data class LocalizedDescription(val __typename: String, val localizedStringFields: eventAdded)

  data class OnUPIHandleUnavailableError(val alert: Alert?)

  data class Alert(val __typename: String, val alertFields: AlertFields)

  companion object
}
