/*
 * Reads and writes StatOutcome in Apollo JSON, choosing the branch from the object's __typename.
 * StatOutcomeAdapter first reads __typename and then rewinds the reader. For each of the three
 * possible types it tests the type name, and on a match it lets that branch's adapter read the
 * same object again. Each branch adapter picks out only its own field names. On write, __typename
 * is emitted first, and then the fields of every non-null branch are added to the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/** StatOutcomeAdapters class wraps Apollo Adapters for the StatOutcome class*/
class StatOutcomeAdapters {
  object StatOutcomeAdapter : Adapter<StatOutcome> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): StatOutcome {
      var __typename: String? = null
      // Reads __typename from the object. checkNotNull then throws IllegalStateException with
      // "__typename was not found" if the field never appeared.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      checkNotNull(__typename) { "__typename was not found" }
      // rewind puts the reader back at the start of the object, so the branch adapter below sees
      // every field, including those passed while looking for __typename. Each later branch is
      // preceded by its own rewind for the same reason.
      reader.rewind()
      // possibleTypes(...).evaluate is true only when __typename is the named type, and each check
      // names a single distinct type, so at most one branch is filled. For __typename
      // NGPStat_UnknownStatDefinitionError only the second branch is non-null.
      val tmpOnSubmitStatValueSuccess =
        if (possibleTypes("NGPStat_SubmitStatValueSuccess").evaluate(
            customScalarAdapters.variables(),
            __typename,
          )
        ) {
          SubmitStatValueSuccessAdapter.fromJson(reader, customScalarAdapters)
        } else {
          null
        }
      reader.rewind()
      val tmpOnUnknownStatDefinitionError =
        if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(
            customScalarAdapters.variables(),
            __typename,
          )
        ) {
          UnknownStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters)
        } else {
          null
        }
      reader.rewind()
      val tmpOnArchivedStatDefinitionError =
        if (possibleTypes("NGPStat_ArchivedStatDefinitionError").evaluate(
            customScalarAdapters.variables(),
            __typename,
          )
        ) {
          ArchivedStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters)
        } else {
          null
        }
      // An unrecognised __typename passes none of the checks and yields a StatOutcome whose three
      // branches are all null.
      return StatOutcome(
        __typename,
        tmpOnSubmitStatValueSuccess,
        tmpOnUnknownStatDefinitionError,
        tmpOnArchivedStatDefinitionError,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StatOutcome,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      // Branch fields go straight into the current object without a nested name, matching how
      // fromJson read them from that same object.
      value.onSubmitStatValueSuccess?.let { SubmitStatValueSuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onUnknownStatDefinitionError?.let { UnknownStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onArchivedStatDefinitionError?.let { ArchivedStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reads the success fields in any order and stops when selectName returns an index outside 0..2.
   */
  object SubmitStatValueSuccessAdapter : Adapter<StatOutcome.SubmitStatValueSuccess> {
    private val RESPONSE_NAMES = listOf("statDefinitionName", "statValue", "aggregatedStatValue")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): StatOutcome.SubmitStatValueSuccess {
      var statDefinitionName: String? = null
      var statValue: Any? = null
      var aggregatedStatValue: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> statValue = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 ->
            aggregatedStatValue =
              AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, and an absent one makes !! throw NullPointerException.
      return StatOutcome.SubmitStatValueSuccess(
        statDefinitionName = statDefinitionName!!,
        statValue = statValue!!,
        aggregatedStatValue = aggregatedStatValue!!,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StatOutcome.SubmitStatValueSuccess,
    ) {
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)

      writer.name("statValue")
      AnyAdapter.toJson(writer, customScalarAdapters, value.statValue)

      writer.name("aggregatedStatValue")
      AnyAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
    }
  }

  object UnknownStatDefinitionErrorAdapter : Adapter<StatOutcome.UnknownStatDefinitionError> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): StatOutcome.UnknownStatDefinitionError {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The error branches read only __typename, and a missing one throws NullPointerException at
      // !!.
      return StatOutcome.UnknownStatDefinitionError(typename = __typename!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StatOutcome.UnknownStatDefinitionError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
  }

  /**
   * Has the same shape as UnknownStatDefinitionErrorAdapter; only the result type differs.
   */
  object ArchivedStatDefinitionErrorAdapter : Adapter<StatOutcome.ArchivedStatDefinitionError> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): StatOutcome.ArchivedStatDefinitionError {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      return StatOutcome.ArchivedStatDefinitionError(typename = __typename!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StatOutcome.ArchivedStatDefinitionError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
  }
}
