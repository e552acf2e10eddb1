/*
 * Defines a GraphQL query with no arguments that asks for every progress slot, each with its
 * slotClientId and the id of its current snapshot, for Apollo's Kotlin runtime. The runtime reads
 * the document text, name and id from this class. It writes no variables and parses the response
 * into Data through the adapter returned by adapter(). rootField() supplies the compiled field
 * tree that mirrors the selection.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.toJsonArray
import com.netflix.nfgsdk.internal.graphql.data.c.SlotProgressAdapters

class canSendEvent : Query<canSendEvent.AuthFailureError> {

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The id is the fixed hash constant below, which the runtime can send in place of the full
   * document text.
   */
  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This query has no variables.
  }

  override fun adapter(): Adapter<AuthFailureError> = SlotProgressAdapters.ProgressSlotsAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    toJsonArray.JSONException.type()
  ).selections(com.netflix.nfgsdk.internal.graphql.data.d.Logger.root()).build()

  data class NoConnectionError(
    val slotClientId: String,
    val currentSnapshot: ParseError,
  ) {
    fun slotClientId(): String = slotClientId
    fun currentSnapshot(): ParseError = currentSnapshot
  }

  data class ParseError(
    val id: String,
  ) {
    fun id(): String = id
  }

  /**
   * The list and every slot field are non-null, so each returned slot must carry both a client id
   * and a current snapshot.
   */
  data class AuthFailureError(
    val ngpProgress_slots: List<NoConnectionError>,
  ) : Query.Data {
    fun ngpProgress_slots(): List<NoConnectionError> = ngpProgress_slots
  }

  companion object {
    const val OPERATION_ID: String =
        "a0a7ce45a6819bfa80189e8bd148a258da1f053a3dd9bb85814fe54905fbd5da"
    const val OPERATION_NAME: String = "NgpProgressGetSlotIds"
    internal val OPERATION_DOCUMENT: String =
        "query NgpProgressGetSlotIds { ngpProgress_slots { slotClientId currentSnapshot { id } } }"
  }
}
