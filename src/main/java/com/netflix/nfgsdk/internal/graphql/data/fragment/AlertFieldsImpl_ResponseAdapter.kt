/*
 * Reads and writes the alertFields fragment (AlertFields). Each text of the dialog is an object with
 * its __typename, read again from its start by the localizedStringFields adapter, so those objects
 * go through obj(true), which buffers them for the rewind.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * AlertFields reads its five fields by name, and the two actions read their label. The four text
 * objects (Title, Message, Label, Label1) share one pattern: read __typename, rewind, then hand
 * the same object to TimeoutError.ValueAdapter.
 */
object AlertFieldsImpl_ResponseAdapter {
  /**
   * The AlertFields constructor takes every field as nullable, so an empty or partial object still
   * parses.
   */
  object AlertFields : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields> {
    /**
     * Order matters: selectName returns the index of a matched name, and the when branches below
     * use these indices 0 to 4.
     */
    private val responseNames: List<String> = listOf("title", "message", "errorCode", "dismissAction", "secondaryAction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields {
      var title: com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.Title? = null
      var message: com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.Message? = null
      var errorCode: String? = null
      var dismissAction: com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.DismissAction? = null
      var secondaryAction: com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.SecondaryAction? = null

      // Reads keys until selectName finds no listed name left and returns -1. Keys outside
      // responseNames are skipped, and a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(responseNames)) {
          // A JSON null here gives a null title through nullable(), without calling Title at all.
          0 -> title = Title.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> message = Message.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The actions use obj() without buffering, since their adapters read straight through
          // and never rewind.
          3 -> dismissAction = DismissAction.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> secondaryAction = SecondaryAction.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Any key missing from the response stays null here, with no error.
      return com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields(
        title = title,
        message = message,
        errorCode = errorCode,
        dismissAction = dismissAction,
        secondaryAction = secondaryAction
      )
    }

    /**
     * Writes all five keys in a fixed order, with JSON null for a null value, so the output always
     * has every key even when fromJson found fewer.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields) {
      writer.name("title")
      // Each field uses the same wrapping as in fromJson, so a written object reads back the same
      // way.
      Title.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("message")
      Message.obj(true).nullable().toJson(writer, customScalarAdapters, value.message)
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("dismissAction")
      DismissAction.obj().nullable().toJson(writer, customScalarAdapters, value.dismissAction)
      writer.name("secondaryAction")
      SecondaryAction.obj().nullable().toJson(writer, customScalarAdapters, value.secondaryAction)
    }
  }

  /**
   * Title, Message, Label and Label1 differ only in the type they build.
   */
  object Title : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.Title> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.Title {
      // readTypename runs to the end of the object, so the reader must rewind before another pass.
      val typename = readTypename(reader, customScalarAdapters)
      // Without this step, the next read would start past the last key and find no fields.
      reader.rewind()
      // TimeoutError.ValueAdapter receives the whole object and picks its own fields, while
      // __typename is kept in the Title itself.
      val localizedStringFields = TimeoutError.ValueAdapter.read(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.Title(__typename = typename, localizedStringFields = localizedStringFields)
    }

    /**
     * Writes __typename first, then lets TimeoutError.ValueAdapter add its fields into the same
     * object, which obj opens and closes around this call.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.Title) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TimeoutError.ValueAdapter.write(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  object Message : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.Message> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.Message {
      val typename = readTypename(reader, customScalarAdapters)
      // As in Title, the text fields are read on a second pass over the same object.
      reader.rewind()
      val localizedStringFields = TimeoutError.ValueAdapter.read(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.Message(__typename = typename, localizedStringFields = localizedStringFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.Message) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TimeoutError.ValueAdapter.write(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  /**
   * DismissAction and SecondaryAction each hold one label, built as different types (Label and
   * Label1), though both are read the same way.
   */
  object DismissAction : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.DismissAction> {
    private val responseNames: List<String> = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.DismissAction {
      var label: com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.Label? = null
      // The only listed key is label, so selectName gives 0 for it and -1 once no listed key
      // remains.
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> label = Label.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // label stays null when the key is absent or its value is JSON null.
      return com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.DismissAction(label = label)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.DismissAction) {
      // Always writes the label key, with null when value.label is null.
      writer.name("label")
      Label.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }
  }

  object Label : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.Label> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.Label {
      val typename = readTypename(reader, customScalarAdapters)
      reader.rewind()
      val localizedStringFields = TimeoutError.ValueAdapter.read(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.Label(__typename = typename, localizedStringFields = localizedStringFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.Label) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TimeoutError.ValueAdapter.write(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  /**
   * Mirrors DismissAction but builds Label1 for its label.
   */
  object SecondaryAction : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.SecondaryAction> {
    private val responseNames: List<String> = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.SecondaryAction {
      var label: com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.Label1? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> label = Label1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.SecondaryAction(label = label)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.SecondaryAction) {
      writer.name("label")
      Label1.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }
  }

  object Label1 : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.Label1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.Label1 {
      val typename = readTypename(reader, customScalarAdapters)
      reader.rewind()
      val localizedStringFields = TimeoutError.ValueAdapter.read(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.Label1(__typename = typename, localizedStringFields = localizedStringFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields.Label1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TimeoutError.ValueAdapter.write(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  /**
   * Holds one name only, so selectName here returns 0 or -1.
   */
  private val typenameNames: List<String> = listOf("__typename")

  /**
   * Reads __typename and fails when the object has none; the caller rewinds before reading the
   * fragment fields.
   */
  private fun readTypename(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
    // Stays null until the key is found; if __typename appears more than once, the last one read
    // is kept.
    var typename: String? = null
    while (true) {
      when (reader.selectName(typenameNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The failure is an IllegalStateException carrying this message.
    return checkNotNull(typename) { "__typename was not found" }
  }
}
