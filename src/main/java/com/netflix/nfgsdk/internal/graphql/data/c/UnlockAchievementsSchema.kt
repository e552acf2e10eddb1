/*
 * Reads the data of unlockAchievements: one result per achievement sent, each an
 * NGPAchievement_UnlockOutcome whose __typename tells which of the three branches is filled.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.getSession

/**
 * DataAdapter is where reading starts; it reaches UnlockAdapter, which picks among the three
 * branch adapters below by __typename.
 */
object UnlockAchievementsSchema {
  object DataAdapter : Adapter<getSession.AuthFailureError> {
    /**
     * selectName skips keys outside this list and returns -1 when the object ends, which breaks
     * the loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpAchievement_unlock")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getSession.AuthFailureError {
      var ngpAchievement_unlock: List<getSession.JSONException>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array with one UnlockAdapter call per element. obj(true) buffers
          // each element so UnlockAdapter can rewind it. There is no nullable() wrapper, so a JSON
          // null here is not accepted.
          0 -> ngpAchievement_unlock = UnlockAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! throws NullPointerException when the ngpAchievement_unlock key is absent.
      return getSession.AuthFailureError(
        ngpAchievement_unlock = ngpAchievement_unlock!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: getSession.AuthFailureError) {
      writer.name("ngpAchievement_unlock")
      // Writes the list back as a JSON array in its own order.
      UnlockAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievement_unlock)
    }
  }

  /**
   * Reads __typename first, then reads the object again from its start for each branch whose type
   * matches, so at most one of the three branches is filled.
   */
  object UnlockAdapter : Adapter<getSession.JSONException> {
    /**
     * Only __typename is picked in this pass; branch fields are skipped until after each rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getSession.JSONException {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException, as no branch could be chosen without
      // it.
      checkNotNull(__typename) {
        "__typename was not found"
      }

      // Each rewind returns to the start of the buffered element, so every branch test starts from
      // the same point whether or not the branch before it read anything.
      reader.rewind()
      // For example, __typename "NGPAchievement_UnlockSuccess" passes this test and reads
      // achievementName, idempotentKey and unlockedAt, while the two tests below fail and their
      // branches stay null.
      val onUnlockSuccess = if (possibleTypes("NGPAchievement_UnlockSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
        UnlockSuccessAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      reader.rewind()
      val onUnknownAchievementError = if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(customScalarAdapters.variables(), __typename)) {
        UnknownAchievementErrorAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      reader.rewind()
      // A __typename matching none of the three names still succeeds, with all three branches
      // null.
      val onArchivedAchievementError = if (possibleTypes("NGPAchievement_ArchivedAchievementError").evaluate(customScalarAdapters.variables(), __typename)) {
        ArchivedAchievementErrorAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return getSession.JSONException(
        __typename = __typename,
        onNGPAchievement_UnlockSuccess = onUnlockSuccess,
        onNGPAchievement_UnknownAchievementError = onUnknownAchievementError,
        onNGPAchievement_ArchivedAchievementError = onArchivedAchievementError
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: getSession.JSONException) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each present branch writes its fields into the same object as __typename, not under a key
      // of its own.
      value.onNGPAchievement_UnlockSuccess?.let { UnlockSuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPAchievement_UnknownAchievementError?.let { UnknownAchievementErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPAchievement_ArchivedAchievementError?.let { ArchivedAchievementErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object UnlockSuccessAdapter : Adapter<getSession.OnNGPAchievement_UnlockSuccess> {
    /**
     * All three keys are required by the !! checks below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("achievementName", "idempotentKey", "unlockedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getSession.OnNGPAchievement_UnlockSuccess {
      var achievementName: String? = null
      var idempotentKey: String? = null
      var unlockedAt: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // unlockedAt is read untyped through AnyAdapter, so the JSON value that arrives, whether
          // string, number or object, is kept in its plain Kotlin form.
          2 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing key makes its !! throw NullPointerException; a JSON null for either string also
      // fails inside the StringAdapter read.
      return getSession.OnNGPAchievement_UnlockSuccess(
        achievementName = achievementName!!,
        idempotentKey = idempotentKey!!,
        unlockedAt = unlockedAt!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: getSession.OnNGPAchievement_UnlockSuccess) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
      writer.name("unlockedAt")
      // AnyAdapter writes unlockedAt back in whatever JSON form its Kotlin value has.
      AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)
    }
  }

  object UnknownAchievementErrorAdapter : Adapter<getSession.OnNGPAchievement_UnknownAchievementError> {
    private val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getSession.OnNGPAchievement_UnknownAchievementError {
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // message is optional: a JSON null or an absent key both leave it null.
          0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return getSession.OnNGPAchievement_UnknownAchievementError(message = message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: getSession.OnNGPAchievement_UnknownAchievementError) {
      writer.name("message")
      // A null message is written as the key with JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  object ArchivedAchievementErrorAdapter : Adapter<getSession.OnNGPAchievement_ArchivedAchievementError> {
    private val RESPONSE_NAMES: List<String> = listOf("message")

    /**
     * Same shape as UnknownAchievementErrorAdapter: one optional message, null when absent or JSON
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getSession.OnNGPAchievement_ArchivedAchievementError {
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return getSession.OnNGPAchievement_ArchivedAchievementError(message = message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: getSession.OnNGPAchievement_ArchivedAchievementError) {
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
