/*
 * Reads the data of upiHandleAvailability: the outcome is UPIHandleAvailable with a localized
 * description, or UPIHandleUnavailableError with an alert to show; __typename tells which.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError

/**
 * Holds the response adapters for UpiHandleAvailabilityQuery. The data adapter reaches
 * AvailabilityAdapter, which dispatches on __typename to the two branch adapters. Those branch
 * adapters reach LocalizedDescriptionAdapter and AlertAdapter.
 */
object reInit {
  object ParseError {
    /**
     * Top-level data adapter: reads and writes the single upiHandleAvailability field of the
     * response data.
     */
    object AuthFailureError : Adapter<UpiHandleAvailabilityQuery.Data> {
      private val RESPONSE_NAMES: List<String> = listOf("upiHandleAvailability")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.Data {
        var upiHandleAvailability: UpiHandleAvailabilityQuery.UpiHandleAvailability? = null
        while (true) {
          // selectName gives the index into RESPONSE_NAMES, so 0 is upiHandleAvailability. Any
          // other result ends the loop, and the field stays null if it never appeared.
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj(true) buffers the nested object so AvailabilityAdapter can rewind it more than
            // once. nullable() maps a JSON null to a null field.
            0 -> upiHandleAvailability = AvailabilityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return UpiHandleAvailabilityQuery.Data(
          upiHandleAvailability = upiHandleAvailability
        )
      }

      /**
       * Writes into an object the caller has already opened. A null upiHandleAvailability goes
       * through nullable() and is written as JSON null.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiHandleAvailabilityQuery.Data) {
        writer.name("upiHandleAvailability")
        AvailabilityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.upiHandleAvailability)
      }
    }
  }

  /**
   * Reads the polymorphic upiHandleAvailability object: first its __typename, then each inline
   * fragment whose type condition matches that name.
   */
  object AvailabilityAdapter : Adapter<UpiHandleAvailabilityQuery.UpiHandleAvailability> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.UpiHandleAvailability {
      // Fails with IllegalStateException when __typename is missing, before any branch is tried.
      val __typename = readTypename(reader, customScalarAdapters)

      // Each branch reads the object from its start, so the reader is rewound after the typename
      // pass and again between branches. This rewind relies on the buffered reader that obj(true)
      // supplies.
      reader.rewind()
      // The condition is evaluated against the request variables. With __typename
      // "UPIHandleAvailable" this branch is read and the next is null; with
      // "UPIHandleUnavailableError" it is the reverse; with any other name both stay null.
      val onUPIHandleAvailable = if (possibleTypes("UPIHandleAvailable").evaluate(customScalarAdapters.variables(), __typename)) {
        HandleAvailableAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      reader.rewind()
      val onUPIHandleUnavailableError = if (possibleTypes("UPIHandleUnavailableError").evaluate(customScalarAdapters.variables(), __typename)) {
        HandleUnavailableErrorAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // Callers tell the outcome by which of the two branch fields is set, since each is filled
      // only when __typename matches its type.
      return UpiHandleAvailabilityQuery.UpiHandleAvailability(
        __typename = __typename,
        onUPIHandleAvailable = onUPIHandleAvailable,
        onUPIHandleUnavailableError = onUPIHandleUnavailableError
      )
    }

    /**
     * Writes __typename, then the fields of whichever branch is set, flattened into the same
     * object. A value with neither branch set yields only __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiHandleAvailabilityQuery.UpiHandleAvailability) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onUPIHandleAvailable?.let { HandleAvailableAdapter.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleUnavailableError?.let { HandleUnavailableErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }

    /**
     * Reads __typename and fails when the object has none; the caller rewinds before reading the
     * other fields.
     */
    fun readTypename(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
      var __typename: String? = null
      while (true) {
        // Only "__typename" is listed, so every other field is passed over. A repeated __typename
        // overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // checkNotNull throws IllegalStateException with this message when no __typename was read.
      return checkNotNull(__typename) {
        "__typename was not found"
      }
    }
  }

  /**
   * Reads the UPIHandleAvailable branch, whose only field is localizedDescription.
   */
  object HandleAvailableAdapter : Adapter<UpiHandleAvailabilityQuery.OnUPIHandleAvailable> {
    private val RESPONSE_NAMES: List<String> = listOf("localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.OnUPIHandleAvailable {
      var localizedDescription: UpiHandleAvailabilityQuery.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because LocalizedDescriptionAdapter rewinds this object. A JSON null or an
          // absent field leaves localizedDescription null.
          0 -> localizedDescription = LocalizedDescriptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiHandleAvailabilityQuery.OnUPIHandleAvailable(localizedDescription = localizedDescription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiHandleAvailabilityQuery.OnUPIHandleAvailable) {
      writer.name("localizedDescription")
      LocalizedDescriptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  /**
   * Combines __typename with the fields that TimeoutError.ValueAdapter reads. That adapter reads
   * the same object again from its start after the rewind.
   */
  object LocalizedDescriptionAdapter : Adapter<UpiHandleAvailabilityQuery.LocalizedDescription> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.LocalizedDescription {
      // Reuses AvailabilityAdapter's typename pass, so a description without __typename fails the
      // same way.
      val __typename = AvailabilityAdapter.readTypename(reader, customScalarAdapters)
      reader.rewind()
      val localizedStringFields = TimeoutError.ValueAdapter.read(reader, customScalarAdapters)
      return UpiHandleAvailabilityQuery.LocalizedDescription(
        __typename = __typename,
        localizedStringFields = localizedStringFields
      )
    }

    /**
     * The fragment's fields follow __typename in the same JSON object, with no nested key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiHandleAvailabilityQuery.LocalizedDescription) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TimeoutError.ValueAdapter.write(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  /**
   * Reads the UPIHandleUnavailableError branch, whose only field is alert. A JSON null or an
   * absent alert stays null.
   */
  object HandleUnavailableErrorAdapter : Adapter<UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError> {
    private val RESPONSE_NAMES: List<String> = listOf("alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError {
      var alert: UpiHandleAvailabilityQuery.Alert? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> alert = AlertAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError(alert = alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError) {
      writer.name("alert")
      AlertAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
    }
  }

  /**
   * Builds an Alert from __typename plus the AlertFields fragment, both read from the same
   * buffered object with a rewind between them.
   */
  object AlertAdapter : Adapter<UpiHandleAvailabilityQuery.Alert> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.Alert {
      val __typename = AvailabilityAdapter.readTypename(reader, customScalarAdapters)
      reader.rewind()
      // The rewound reader lets the fragment adapter see every field, __typename included, from
      // the object's start.
      val alertFields = AlertFieldsImpl_ResponseAdapter.AlertFields.fromJson(reader, customScalarAdapters)
      return UpiHandleAvailabilityQuery.Alert(
        __typename = __typename,
        alertFields = alertFields
      )
    }

    /**
     * Mirrors fromJson: __typename first, then the fragment's fields inline in the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiHandleAvailabilityQuery.Alert) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AlertFieldsImpl_ResponseAdapter.AlertFields.toJson(writer, customScalarAdapters, value.alertFields)
    }
  }
}
