/*
 * Selections of NgpProgressReadSlot.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Holds the selection tree of one operation as nested lists of compiled selections. Each list must
 * stay declared above the lists that embed it, because the object's properties initialize in
 * textual order. Only root() exposes the tree; every other list is private.
 */
object reinitForVppa {
  /**
   * This is the deepest level. base64Data is non-null, so it must be present whenever a
   * directDownload object is returned, but directDownload itself may be null one level up.
   */
  private val __directDownload1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "base64Data",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build()
  )

  /**
   * These fields apply only when the snapshot's __typename is NGPProgress_Snapshot. id and
   * createTimestamp are wrapped in CompiledNotNullType, while directDownload is not, so a snapshot
   * may come back with no download data.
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
   * __typename is selected beside the fragment so that it can be compared with possibleTypes. A
   * snapshot of any other type yields only __typename.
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
   * currentSnapshot is non-null, so every NGPProgress_Slot result must carry a snapshot; its own
   * type is then resolved again by __currentSnapshot3.
   */
  private val __onNGPProgressSlot4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slotClientId",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "currentSnapshot",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.LoggingSource.type())
    ).selections(__currentSnapshot3).build()
  )

  /**
   * description has no CompiledNotNullType, so a validation error may arrive without any text.
   */
  private val __onNGPProgressValidationError5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * The slot result resolves by __typename into at most one branch. For example,
   * "NGPProgress_Slot" reads slotClientId and currentSnapshot, "NGPProgress_ValidationError" reads
   * description, and any other name reads nothing beyond __typename.
   */
  private val __ngpProgressslot6: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_Slot",
      possibleTypes = listOf("NGPProgress_Slot")
    ).selections(__onNGPProgressSlot4).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_ValidationError",
      possibleTypes = listOf("NGPProgress_ValidationError")
    ).selections(__onNGPProgressValidationError5).build()
  )

  /**
   * The argument is named slotClientId but takes its value from the operation variable slotName,
   * so renaming either side alone breaks the binding. The root field itself is nullable.
   */
  private val __root7: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpProgress_slot",
      type = com.netflix.nfgsdk.internal.graphql.data.b.InputKind.type()
    ).arguments(listOf(
      CompiledArgument.Builder("slotClientId", CompiledVariable("slotName")).build()
    )).selections(__ngpProgressslot6).build()
  )

  /**
   * Returns the stored list itself; it is built once, when the object initializes.
   */
  fun root(): List<CompiledSelection> = __root7
}
