/*
 * Builds the NgpProgressReadSlot query, which reads one progress slot by its client id. The result
 * is modeled as NgpProgress_slot, a __typename plus one nullable field per inline fragment. Of
 * those fields, onNGPProgress_Slot carries the slot id and its current snapshot, and
 * onNGPProgress_ValidationError carries an optional description. The snapshot is the fragment type
 * init from the fragment package, holding an id, a creation timestamp and base64 direct-download
 * data. Apollo drives the class through serializeVariables, adapter() and rootField(), as with the
 * two mutations.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.toJsonArray
import com.netflix.nfgsdk.internal.graphql.data.c.dumpExlusiveSessions
import com.netflix.nfgsdk.internal.graphql.data.c.dumpSession

/**
 * slotName is sent as the ID! variable and bound to slotClientId, so it must be non-null; GraphQL
 * serializes ID values as strings.
 */
data class reinitForVppa(
  val slotName: String,
) : com.apollographql.apollo3.api.Query<reinitForVppa.AuthFailureError> {
  companion object {
    const val OPERATION_ID: String = "ebd40a03fa717905589e0e8c51f3082fbe067ea0660dfc2a25a3a2d339eaa53d"
    const val OPERATION_NAME: String = "NgpProgressReadSlot"
    const val OPERATION_DOCUMENT: String =
        "query NgpProgressReadSlot(\$slotName: ID!) { ngpProgress_slot(slotClientId: \$slotName) { __typename ... on NGPProgress_Slot { slotClientId currentSnapshot { __typename ...snapshot } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"
  }

  override fun serializeVariables(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters) {
    dumpSession.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): com.apollographql.apollo3.api.Adapter<AuthFailureError> =
      dumpExlusiveSessions.JSONException.obj()

  /**
   * The root type here comes from toJsonArray.JSONException rather than from the expression the
   * two mutations share.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField =
      com.apollographql.apollo3.api.CompiledField.Builder(
      name = "data",
      type = toJsonArray.JSONException.type()
  )
      .selections(com.netflix.nfgsdk.internal.graphql.data.d.reinitForVppa.root())
      .build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun toString(): String = "NgpProgressReadSlotQuery(slotName=$slotName)"

  /**
   * The Snapshot.
   *
   * @param snapshot The snapshot fragment: id, creation timestamp and direct download.
   */
  data class ParseError(
    val __typename: String,
    val snapshot: com.netflix.nfgsdk.internal.graphql.data.fragment.init,
  ) {
    fun __typename(): String = __typename
    fun snapshot(): com.netflix.nfgsdk.internal.graphql.data.fragment.init = snapshot
  }

  /**
   * A slot is a storage location.
   *
   * @param slotClientId The client id of the slot.
   * @param currentSnapshot The current snapshot.
   */
  data class NoConnectionError(
    val slotClientId: String,
    val currentSnapshot: ParseError,
  ) {
    fun slotClientId(): String = slotClientId
    fun currentSnapshot(): ParseError = currentSnapshot
  }

  /**
   * A general Error may be returned.
   *
   * @param description A human readable error message.
   */
  data class Request(
    val description: String?,
  ) {
    fun description(): String? = description
  }

  /**
   * The slot with the given client id.
   *
   * @param onNGPProgress_Slot The slot, when one was returned.
   * @param onNGPProgress_ValidationError A general Error may be returned.
   */
  data class JSONException(
    val __typename: String,
    val onNGPProgress_Slot: NoConnectionError?,
    val onNGPProgress_ValidationError: Request?,
  ) {
    fun __typename(): String = __typename
    fun onNGPProgress_Slot(): NoConnectionError? = onNGPProgress_Slot
    fun onNGPProgress_ValidationError(): Request? = onNGPProgress_ValidationError
  }

  /**
   * ngpProgress_slot is nullable, so a caller checks it for null first and then reads whichever
   * inline-fragment field matches __typename; a typename that matches neither leaves both fields
   * null.
   */
  data class AuthFailureError(
    val ngpProgress_slot: JSONException?,
  ) : com.apollographql.apollo3.api.Query.Data {
    fun ngpProgress_slot(): JSONException? = ngpProgress_slot
  }
}
