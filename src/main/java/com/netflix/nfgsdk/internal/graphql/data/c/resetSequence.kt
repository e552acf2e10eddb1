/*
 * Reads the data of upiSetHandle: the outcome is UPISetHandleSuccess with the handle now set, or
 * one of three UPIHandleError types, each with an alert to show; __typename tells which.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.dumpExlusiveSessions
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsImpl_ResponseAdapter

/**
 * Holds the response adapters for upiSetHandle. SetHandleAdapter dispatches on __typename to a
 * success branch and three error branches. The three error branches share readAlert, writeAlert
 * and one private AlertAdapter, which carries an alert as a pair of typename and AlertFields.
 */
object resetSequence {
  object NoConnectionError {
    /**
     * Top-level data adapter of dumpExlusiveSessions: reads and writes its one field,
     * upiSetHandle.
     */
    object ParseError : Adapter<dumpExlusiveSessions.Data> {
      private val RESPONSE_NAMES: List<String> = listOf("upiSetHandle")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dumpExlusiveSessions.Data {
        var upiSetHandle: dumpExlusiveSessions.UpiSetHandle? = null
        while (true) {
          // Index 0 is upiSetHandle. Any other result ends the loop, and the field stays null if
          // it is absent.
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj(true) buffers the object so SetHandleAdapter can rewind it once per branch.
            // nullable() turns a JSON null into a null field.
            0 -> upiSetHandle = SetHandleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return dumpExlusiveSessions.Data(
          upiSetHandle = upiSetHandle
        )
      }

      /**
       * Writes into an object the caller has already opened. A null upiSetHandle is written as
       * JSON null.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dumpExlusiveSessions.Data) {
        writer.name("upiSetHandle")
        SetHandleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.upiSetHandle)
      }
    }
  }

  /**
   * Name list used only by readTypename. selectName matches only against the list it is given, so
   * this list is kept apart from ALERT.
   */
  private val TYPENAME: List<String> = listOf("__typename")

  /**
   * Reads __typename and fails when the object has none; the caller rewinds before reading the
   * other fields.
   */
  private fun readTypename(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(TYPENAME)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws IllegalStateException when no __typename was read, which stops SetHandleAdapter and
    // AlertAdapter before any branch or fragment is read.
    return checkNotNull(__typename) {
      "__typename was not found"
    }
  }

  /**
   * Reads the polymorphic upiSetHandle object: __typename first, then each of four inline
   * fragments whose type condition matches it.
   */
  object SetHandleAdapter : Adapter<dumpExlusiveSessions.UpiSetHandle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dumpExlusiveSessions.UpiSetHandle {
      val __typename = readTypename(reader, customScalarAdapters)

      // Every branch reads from the object's start, so the reader is rewound before each of the
      // four. These rewinds rely on the buffering from obj(true).
      reader.rewind()
      // With __typename "UPISetHandleSuccess" only this branch is read, and with
      // "UPIHandleModerationError" only the third. A name outside the four leaves every branch
      // null.
      val onUPISetHandleSuccess = if (possibleTypes("UPISetHandleSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
        SetHandleSuccessAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      reader.rewind()
      val onUPIHandleValidationError = if (possibleTypes("UPIHandleValidationError").evaluate(customScalarAdapters.variables(), __typename)) {
        // The three error branches read the same way and differ only in the model class their
        // alert pair is turned into.
        val alert = readAlert(reader, customScalarAdapters)
        // The branch stores its own __typename. A null pair from readAlert gives a null alert.
        dumpExlusiveSessions.OnUPIHandleValidationError(__typename, alert?.let { dumpExlusiveSessions.Alert(it.first, it.second) })
      } else {
        null
      }
      reader.rewind()
      val onUPIHandleModerationError = if (possibleTypes("UPIHandleModerationError").evaluate(customScalarAdapters.variables(), __typename)) {
        val alert = readAlert(reader, customScalarAdapters)
        dumpExlusiveSessions.OnUPIHandleModerationError(__typename, alert?.let { dumpExlusiveSessions.Alert1(it.first, it.second) })
      } else {
        null
      }
      reader.rewind()
      val onUPIHandleUnavailableError = if (possibleTypes("UPIHandleUnavailableError").evaluate(customScalarAdapters.variables(), __typename)) {
        val alert = readAlert(reader, customScalarAdapters)
        dumpExlusiveSessions.OnUPIHandleUnavailableError(__typename, alert?.let { dumpExlusiveSessions.Alert2(it.first, it.second) })
      } else {
        null
      }

      // Which branch field is non-null tells the outcome. Each branch condition names a different
      // single type, so one __typename fills at most one branch.
      return dumpExlusiveSessions.UpiSetHandle(
        __typename = __typename,
        onUPISetHandleSuccess = onUPISetHandleSuccess,
        onUPIHandleValidationError = onUPIHandleValidationError,
        onUPIHandleModerationError = onUPIHandleModerationError,
        onUPIHandleUnavailableError = onUPIHandleUnavailableError
      )
    }

    /**
     * Writes __typename, then the fields of the branch that is set, inline. Each error branch
     * writes only its alert, because its __typename is already written as the first field.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dumpExlusiveSessions.UpiSetHandle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onUPISetHandleSuccess?.let { SetHandleSuccessAdapter.toJson(writer, customScalarAdapters, it) }
      // The alert model is turned back into a pair so the shared writeAlert and AlertAdapter can
      // write it. A null alert is written as JSON null.
      value.onUPIHandleValidationError?.let { writeAlert(writer, customScalarAdapters, it.alert?.let { alert -> alert.__typename to alert.alertFields }) }
      value.onUPIHandleModerationError?.let { writeAlert(writer, customScalarAdapters, it.alert?.let { alert -> alert.__typename to alert.alertFields }) }
      value.onUPIHandleUnavailableError?.let { writeAlert(writer, customScalarAdapters, it.alert?.let { alert -> alert.__typename to alert.alertFields }) }
    }
  }

  /**
   * Name list used only by readAlert.
   */
  private val ALERT: List<String> = listOf("alert")

  /**
   * Reads the alert of an error branch: its __typename and the alertFields fragment, or null for a
   * JSON null or an absent alert.
   */
  private fun readAlert(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Pair<String, AlertFields>? {
    // Stays null when the alert key is absent or holds JSON null.
    var alert: Pair<String, AlertFields>? = null
    while (true) {
      when (reader.selectName(ALERT)) {
        // Buffered so AlertAdapter can rewind after its typename pass.
        0 -> alert = AlertAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return alert
  }

  /**
   * Writes the alert key and its value into the branch object the caller is writing. nullable()
   * turns a null pair into JSON null.
   */
  private fun writeAlert(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, alert: Pair<String, AlertFields>?) {
    writer.name("alert")
    AlertAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, alert)
  }

  /**
   * first holds the alert's __typename and second its AlertFields. The adapter is private, so the
   * pair shape is used only inside this object.
   */
  private object AlertAdapter : Adapter<Pair<String, AlertFields>> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Pair<String, AlertFields> {
      val __typename = readTypename(reader, customScalarAdapters)
      // Rewinding lets the fragment adapter read the whole object from its start, __typename
      // included.
      reader.rewind()
      return __typename to AlertFieldsImpl_ResponseAdapter.AlertFields.fromJson(reader, customScalarAdapters)
    }

    /**
     * Writes both halves into one JSON object: __typename, then the fragment's fields with no
     * nested key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Pair<String, AlertFields>) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.first)
      AlertFieldsImpl_ResponseAdapter.AlertFields.toJson(writer, customScalarAdapters, value.second)
    }
  }

  /**
   * Reads the UPISetHandleSuccess branch, whose only field is handle.
   */
  object SetHandleSuccessAdapter : Adapter<dumpExlusiveSessions.OnUPISetHandleSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dumpExlusiveSessions.OnUPISetHandleSuccess {
      var handle: dumpExlusiveSessions.Handle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without buffering is enough here, since HandleAdapter reads its fields in one
          // pass and never rewinds.
          0 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dumpExlusiveSessions.OnUPISetHandleSuccess(handle = handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dumpExlusiveSessions.OnUPISetHandleSuccess) {
      writer.name("handle")
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  /**
   * Reads a handle's __typename and fullHandle in one pass over the object.
   */
  object HandleAdapter : Adapter<dumpExlusiveSessions.Handle> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dumpExlusiveSessions.Handle {
      var __typename: String? = null
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Indexes follow RESPONSE_NAMES: 0 is __typename and 1 is fullHandle. Any other result
          // ends the loop.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename!! throws NullPointerException when the object had no __typename. fullHandle may
      // stay null.
      return dumpExlusiveSessions.Handle(
        __typename = __typename!!,
        fullHandle = fullHandle
      )
    }

    /**
     * Both fields are always written; fullHandle is written as JSON null when unset.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dumpExlusiveSessions.Handle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }
}
