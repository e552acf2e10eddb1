/*
 * Selections of NgpProgressSaveSlot.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Compiled selection tree for the ngpProgress_saveSlot mutation. Its result is one of three
 * outcome types, told apart by __typename.
 */
object canSendEvent {
  /**
   * Snapshot payload for the conflict branch; base64Data is non-null whenever directDownload is
   * present.
   */
  private val __directDownload1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "base64Data",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build()
  )

  /**
   * Snapshot fields for the conflict branch: a non-null id and createTimestamp, plus a nullable
   * directDownload.
   */
  private val __onNGPProgressSnapshot2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "createTimestamp",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.EventSender.type())
    ).build(),
    CompiledField.Builder(
      name = "directDownload",
      type = com.netflix.nfgsdk.internal.graphql.data.b.DirectDownload.type
    ).selections(__directDownload1).build()
  )

  /**
   * currentSnapshot inside a conflict error. __typename routes to the NGPProgress_Snapshot
   * fragment, which matches only that one type.
   */
  private val __currentSnapshot3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_Snapshot",
      possibleTypes = listOf("NGPProgress_Snapshot")
    ).selections(__onNGPProgressSnapshot2).build()
  )

  /**
   * On a conflict, the current snapshot is read through a nullable field, whereas the same field
   * under slot on success is non-null.
   */
  private val __onNGPProgressSlotConflictError4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentSnapshot",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LoggingSource.type()
    ).selections(__currentSnapshot3).build()
  )

  /**
   * Same content as __directDownload1, but a separate list used by the success branch. Any edit to
   * the snapshot shape must be repeated in both chains: lists 1 to 3 and lists 5 to 7.
   */
  private val __directDownload5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "base64Data",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build()
  )

  private val __onNGPProgressSnapshot6: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "createTimestamp",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.EventSender.type())
    ).build(),
    CompiledField.Builder(
      name = "directDownload",
      type = com.netflix.nfgsdk.internal.graphql.data.b.DirectDownload.type
    ).selections(__directDownload5).build()
  )

  /**
   * Success-branch copy of __currentSnapshot3; it points at __onNGPProgressSnapshot6 instead of
   * __onNGPProgressSnapshot2.
   */
  private val __currentSnapshot7: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_Snapshot",
      possibleTypes = listOf("NGPProgress_Snapshot")
    ).selections(__onNGPProgressSnapshot6).build()
  )

  /**
   * The saved slot has a non-null slotClientId and a non-null currentSnapshot, so in the schema a
   * success result always carries a snapshot.
   */
  private val __slot8: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slotClientId",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "currentSnapshot",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.LoggingSource.type())
    ).selections(__currentSnapshot7).build()
  )

  /**
   * The success branch selects only slot, which is itself non-null.
   */
  private val __onNGPProgressSaveSlotSuccess9: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slot",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.JsonSerializer.type())
    ).selections(__slot8).build()
  )

  /**
   * The validation error branch selects only a nullable description.
   */
  private val __onNGPProgressValidationError10: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * __typename comes first, followed by three fragments that each list a single possible type, so
   * at most one applies per response. For example, NGPProgress_SaveSlotSuccess reads slot and
   * nothing from the other two branches.
   */
  private val __ngpProgresssaveSlot11: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_SlotConflictError",
      possibleTypes = listOf("NGPProgress_SlotConflictError")
    ).selections(__onNGPProgressSlotConflictError4).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_SaveSlotSuccess",
      possibleTypes = listOf("NGPProgress_SaveSlotSuccess")
    ).selections(__onNGPProgressSaveSlotSuccess9).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_ValidationError",
      possibleTypes = listOf("NGPProgress_ValidationError")
    ).selections(__onNGPProgressValidationError10).build()
  )

  /**
   * The root field is nullable, and its data argument is built inline: slotClientId from slotName,
   * currentSnapshotId from snapShotId, crc32 from crc, and base64Data nested under data from
   * base64Data. Renaming an operation variable means updating the matching CompiledVariable name
   * here.
   */
  private val __root12: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpProgress_saveSlot",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LoggingSchema.type()
    ).arguments(listOf(
      CompiledArgument.Builder("data", mapOf("slotClientId" to CompiledVariable("slotName"), "currentSnapshotId" to CompiledVariable("snapShotId"), "crc32" to CompiledVariable("crc"), "data" to mapOf("base64Data" to CompiledVariable("base64Data")))).build()
    )).selections(__ngpProgresssaveSlot11).build()
  )

  fun root(): List<CompiledSelection> = __root12
}
