/*
 * Selections of unlockAchievements.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Compiled Apollo selection tree for the ngpAchievement_unlock mutation. Unlike most of its
 * neighbours, it exposes the tree through a __root property rather than a root() function, so
 * callers read a field instead of calling a method.
 */
object UnlockAchievementsSelections {
  /**
   * Fields read when an element resolves to NGPAchievement_UnlockSuccess. All three are wrapped in
   * CompiledNotNullType, which marks them as non-null in the schema.
   */
  private val __onNGPAchievementUnlockSuccess1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "achievementName",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "idempotentKey",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "unlockedAt",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.EventSender.type())
    ).build()
  )

  /**
   * The unknown-achievement and archived-achievement error branches each select only a nullable
   * message. Each branch keeps its own list, so editing one does not change the other.
   */
  private val __onNGPAchievementUnknownAchievementError2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  private val __onNGPAchievementArchivedAchievementError3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * Per-element selection. __typename is needed here because it decides which fragment applies,
   * and each fragment's possibleTypes lists only its own type name. For example, an element with
   * __typename NGPAchievement_ArchivedAchievementError yields only __typename and message.
   */
  private val __ngpAchievementunlock4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAchievement_UnlockSuccess",
      possibleTypes = listOf("NGPAchievement_UnlockSuccess")
    ).selections(__onNGPAchievementUnlockSuccess1).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAchievement_UnknownAchievementError",
      possibleTypes = listOf("NGPAchievement_UnknownAchievementError")
    ).selections(__onNGPAchievementUnknownAchievementError2).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAchievement_ArchivedAchievementError",
      possibleTypes = listOf("NGPAchievement_ArchivedAchievementError")
    ).selections(__onNGPAchievementArchivedAchievementError3).build()
  )

  /**
   * The root field is a non-null list of non-null elements, and its input argument is bound to the
   * whole operation variable named input. Object properties initialize top to bottom, so every
   * list referenced here must stay declared above; otherwise it would still be null when this list
   * is built.
   */
  private val __root5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpAchievement_unlock",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.snapshot.outcomeType())))
    ).arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    )).selections(__ngpAchievementunlock4).build()
  )

  val __root: List<CompiledSelection>
    get() = __root5
}
