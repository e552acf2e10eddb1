/*
 * Converts the AchievementState fragment between JSON and Kotlin objects. AchievementStateAdapter
 * reads __typename, then rewinds the reader and passes the same object to UnlockedAdapter or
 * HiddenAdapter for each inline fragment whose type condition matches that typename; a fragment
 * that doesn't match stays null. Writing emits __typename and then the fields of each non-null
 * fragment into the same JSON object. None of the read or write methods opens or closes an object,
 * so the caller must already have positioned the reader inside the object and the writer inside an
 * open object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object AchievementStateAdapters {
  object AchievementStateAdapter : Adapter<AchievementState> {
    /**
     * Positions in this list are the indexes selectName returns, so the when branches below must
     * follow the same order.
     */
    private val responseNames = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementState = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AchievementState,
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementState {
      var typename: String? = null
      // Scans names until selectName gives an index that isn't listed; if __typename appears
      // twice, the last value read wins.
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the object had no __typename, because the typename
      // decides which fragments are read below.
      check(typename != null) {
        "__typename was not found"
      }

      // Each inline fragment is read from the start of the object again
      reader.rewind()
      // For example, typename NGPAchievement_Unlocked makes this branch read the unlocked fields,
      // while the locked check below evaluates false and leaves that fragment null.
      val onNGPAchievement_Unlocked = if (possibleTypes("NGPAchievement_Unlocked").evaluate(
          customScalarAdapters.variables(),
          typename)
      ) {
        UnlockedAdapter.read(reader, customScalarAdapters)
      } else {
        null
      }
      // Rewinding again lets HiddenAdapter see isHidden even if UnlockedAdapter already read past
      // it.
      reader.rewind()
      val onNGPAchievement_Locked = if (possibleTypes("NGPAchievement_Locked").evaluate(
          customScalarAdapters.variables(),
          typename)
      ) {
        HiddenAdapter.read(reader, customScalarAdapters)
      } else {
        null
      }

      return AchievementState(
        __typename = typename,
        onNGPAchievement_Unlocked = onNGPAchievement_Unlocked,
        onNGPAchievement_Locked = onNGPAchievement_Locked
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AchievementState,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields go flat into the same object rather than into a nested one, and a null
      // fragment writes nothing.
      value.onNGPAchievement_Unlocked?.let { UnlockedAdapter.write(writer, customScalarAdapters, it) }
      value.onNGPAchievement_Locked?.let { HiddenAdapter.write(writer, customScalarAdapters, it) }
    }
  }

  object HiddenAdapter : Adapter<AchievementState.OnNGPAchievement_Locked> {
    private val responseNames = listOf(
        "isHidden",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementState.OnNGPAchievement_Locked = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AchievementState.OnNGPAchievement_Locked,
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementState.OnNGPAchievement_Locked {
      var isHidden: Boolean? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // isHidden!! throws NullPointerException when the object lacks isHidden, so a matched locked
      // fragment must carry it.
      return AchievementState.OnNGPAchievement_Locked(
        isHidden = isHidden!!
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AchievementState.OnNGPAchievement_Locked,
    ) {
      writer.name("isHidden")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

    }
  }

  object UnlockedAdapter : Adapter<AchievementState.OnNGPAchievement_Unlocked> {
    private val responseNames = listOf(
        "unlockedAt",
        "markedReadAt",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementState.OnNGPAchievement_Unlocked = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AchievementState.OnNGPAchievement_Unlocked,
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementState.OnNGPAchievement_Unlocked {
      var unlockedAt: Any? = null
      var markedReadAt: Any? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> markedReadAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // unlockedAt is required and fails the !! the same way, while markedReadAt may be absent or
      // null and then stays null.
      return AchievementState.OnNGPAchievement_Unlocked(
        unlockedAt = unlockedAt!!,
        markedReadAt = markedReadAt
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AchievementState.OnNGPAchievement_Unlocked,
    ) {
      writer.name("unlockedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)

      // markedReadAt is always written, as JSON null when unset, so the key is present on every
      // write.
      writer.name("markedReadAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.markedReadAt)

    }
  }

}
