/*
 * Selections of upiHandleAvailability.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Compiled selection tree for the upiHandleAvailability query. The result is either an available
 * handle with a description or an unavailable-handle error carrying an alert dialog.
 */
object dumpExlusiveSessions {
  /**
   * Fields read inside a LocalizedString fragment: __typename again plus a nullable value. The
   * same two-field list is repeated as __onLocalizedString4, 6, 8 and 11, one copy per localized
   * field, so a change to what localized text selects must be made in all five.
   */
  private val __onLocalizedString1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * Wrapper for localizedDescription. The fragment's typeCondition is LocalizedString, but its
   * possibleTypes holds only NGPLocalizedString. It therefore applies only when the returned
   * __typename is NGPLocalizedString: value is read for that type and skipped for any other.
   */
  private val __localizedDescription2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("NGPLocalizedString")
    ).selections(__onLocalizedString1).build()
  )

  /**
   * The available branch reads only the nullable localizedDescription.
   */
  private val __onUPIHandleAvailable3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "localizedDescription",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__localizedDescription2).build()
  )

  private val __onLocalizedString4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * Same wrapper pattern, applied to the dialog title.
   */
  private val __title5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("NGPLocalizedString")
    ).selections(__onLocalizedString4).build()
  )

  private val __onLocalizedString6: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * Same wrapper pattern, applied to the dialog message.
   */
  private val __message7: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("NGPLocalizedString")
    ).selections(__onLocalizedString6).build()
  )

  private val __onLocalizedString8: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * Same wrapper pattern for an action label. __label9 serves dismissAction, while __label12
   * serves secondaryAction.
   */
  private val __label9: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("NGPLocalizedString")
    ).selections(__onLocalizedString8).build()
  )

  /**
   * dismissAction is nullable, is typed by Request$ResourceLocationType, and selects only its
   * label.
   */
  private val __dismissAction10: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__label9).build()
  )

  private val __onLocalizedString11: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * Label wrapper for secondaryAction; its content is identical to __label9 but kept as a separate
   * list.
   */
  private val __label12: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("NGPLocalizedString")
    ).selections(__onLocalizedString11).build()
  )

  private val __secondaryAction13: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__label12).build()
  )

  /**
   * Dialog content: title and message as localized text, a nullable errorCode leaf, and two
   * optional actions. All five fields are nullable.
   */
  private val __onAlertDialog14: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__title5).build(),
    CompiledField.Builder(
      name = "message",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__message7).build(),
    CompiledField.Builder(
      name = "errorCode",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build(),
    CompiledField.Builder(
      name = "dismissAction",
      type = com.netflix.nfgsdk.internal.graphql.data.b.`Request$ResourceLocationType`.type()
    ).selections(__dismissAction10).build(),
    CompiledField.Builder(
      name = "secondaryAction",
      type = com.netflix.nfgsdk.internal.graphql.data.b.`Request$ResourceLocationType`.type()
    ).selections(__secondaryAction13).build()
  )

  /**
   * alert goes through __typename to the AlertDialog fragment; any other concrete type yields only
   * __typename.
   */
  private val __alert15: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AlertDialog",
      possibleTypes = listOf("AlertDialog")
    ).selections(__onAlertDialog14).build()
  )

  /**
   * The error branch reads only alert, which is nullable.
   */
  private val __onUPIHandleUnavailableError16: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "alert",
      type = com.netflix.nfgsdk.internal.graphql.data.b.AlertDialogType.type
    ).selections(__alert15).build()
  )

  /**
   * Top-level branch choice. __typename must stay in this list because it picks between the two
   * fragments: UPIHandleAvailable yields localizedDescription, and UPIHandleUnavailableError
   * yields alert.
   */
  private val __upiHandleAvailability17: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UPIHandleAvailable",
      possibleTypes = listOf("UPIHandleAvailable")
    ).selections(__onUPIHandleAvailable3).build(),
    CompiledFragment.Builder(
      typeCondition = "UPIHandleUnavailableError",
      possibleTypes = listOf("UPIHandleUnavailableError")
    ).selections(__onUPIHandleUnavailableError16).build()
  )

  /**
   * The root field is nullable and takes handle from the operation variable of the same name.
   * Every list used here is declared above, matching the top-to-bottom initialization of object
   * properties.
   */
  private val __root18: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "upiHandleAvailability",
      type = com.netflix.nfgsdk.internal.graphql.data.b.DiscreteEventTracked.type()
    ).arguments(listOf(
      CompiledArgument.Builder("handle", CompiledVariable("handle")).build()
    )).selections(__upiHandleAvailability17).build()
  )

  fun root(): List<CompiledSelection> = __root18
}
