/*
 * Selections of upiSetHandle.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Holds the selection tree for upiSetHandle. The result resolves by __typename into a success
 * branch holding the handle, or into one of three error branches. Each error branch carries the
 * same alert dialog shape, spelled out in its own numbered lists. The suffix numbers keep every
 * name unique, so editing one branch's copy leaves the other two unchanged. A change to the dialog
 * shape has to be made in all three copies.
 */
object reportOnStartSession {
  /**
   * This handle selection requests __typename as well as fullHandle. fullHandle is nullable, so a
   * handle object may come back without it.
   */
  private val __handle1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "fullHandle",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * In the success branch, handle is nullable; a UPISetHandleSuccess with a null handle yields no
   * fullHandle.
   */
  private val __onUPISetHandleSuccess2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "handle",
      type = com.netflix.nfgsdk.internal.graphql.data.b.SimpleOperation.type()
    ).selections(__handle1).build()
  )

  /**
   * This is the text leaf for the validation dialog's title. value is nullable, so the title
   * object can be present with no string.
   */
  private val __onLocalizedString3: List<CompiledSelection> = listOf(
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
   * The typeCondition is LocalizedString, but possibleTypes lists only NGPLocalizedString, so
   * matching goes by the concrete name. A title with __typename "NGPLocalizedString" gets value;
   * any other name returns only __typename.
   */
  private val __title4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("NGPLocalizedString")
    ).selections(__onLocalizedString3).build()
  )

  /**
   * This text leaf serves the validation dialog's message. It is a separate list from the title
   * leaf, so the two selections can be changed independently.
   */
  private val __onLocalizedString5: List<CompiledSelection> = listOf(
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
   * In the message wrapper, value is read only when __typename equals NGPLocalizedString.
   */
  private val __message6: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("NGPLocalizedString")
    ).selections(__onLocalizedString5).build()
  )

  /**
   * This is the text leaf under the validation dialog's dismiss-button label.
   */
  private val __onLocalizedString7: List<CompiledSelection> = listOf(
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
   * This dismiss-label wrapper makes the same possibleTypes check before value is read.
   */
  private val __label8: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("NGPLocalizedString")
    ).selections(__onLocalizedString7).build()
  )

  /**
   * dismissAction selects only its label. Both the label and dismissAction itself, one level up,
   * are nullable.
   */
  private val __dismissAction9: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__label8).build()
  )

  /**
   * This is the text leaf under the validation dialog's secondary-button label.
   */
  private val __onLocalizedString10: List<CompiledSelection> = listOf(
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
   * This is the secondary-label wrapper. Without the __typename beside it, the fragment could not
   * be matched.
   */
  private val __label11: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("NGPLocalizedString")
    ).selections(__onLocalizedString10).build()
  )

  /**
   * secondaryAction has the same shape as dismissAction but points to its own label lists.
   */
  private val __secondaryAction12: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__label11).build()
  )

  /**
   * This is the AlertDialog body in the validation branch. All five fields are nullable. title and
   * message nest a localized string, errorCode is a plain scalar with no sub-selection, and each
   * of the two actions nests a label.
   */
  private val __onAlertDialog13: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__title4).build(),
    CompiledField.Builder(
      name = "message",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__message6).build(),
    CompiledField.Builder(
      name = "errorCode",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build(),
    CompiledField.Builder(
      name = "dismissAction",
      type = com.netflix.nfgsdk.internal.graphql.data.b.`Request$ResourceLocationType`.type()
    ).selections(__dismissAction9).build(),
    CompiledField.Builder(
      name = "secondaryAction",
      type = com.netflix.nfgsdk.internal.graphql.data.b.`Request$ResourceLocationType`.type()
    ).selections(__secondaryAction12).build()
  )

  /**
   * The dialog body applies only when the alert's __typename is "AlertDialog"; any other alert
   * type returns just __typename.
   */
  private val __alert14: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AlertDialog",
      possibleTypes = listOf("AlertDialog")
    ).selections(__onAlertDialog13).build()
  )

  /**
   * This is the UPIHandleValidationError branch. Beside alert it selects __typename again,
   * repeating the name already read at the upiSetHandle level.
   */
  private val __onUPIHandleValidationError15: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "alert",
      type = com.netflix.nfgsdk.internal.graphql.data.b.AlertDialogType.type
    ).selections(__alert14).build()
  )

  /**
   * This begins the moderation-branch copy with the title text leaf; it is the same shape as in
   * the validation branch but a separate list.
   */
  private val __onLocalizedString16: List<CompiledSelection> = listOf(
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
   * In the moderation title wrapper, for example {"__typename":"NGPLocalizedString","value":"x"}
   * matches the fragment and "x" is read.
   */
  private val __title17: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("NGPLocalizedString")
    ).selections(__onLocalizedString16).build()
  )

  /**
   * This is the moderation dialog's message text; value may be null.
   */
  private val __onLocalizedString18: List<CompiledSelection> = listOf(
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
   * In the moderation message wrapper, only NGPLocalizedString causes value to be read.
   */
  private val __message19: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("NGPLocalizedString")
    ).selections(__onLocalizedString18).build()
  )

  /**
   * This is the text under the moderation dialog's dismiss label.
   */
  private val __onLocalizedString20: List<CompiledSelection> = listOf(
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
   * This wrapper decides, by __typename, whether the moderation dismiss label's value is read.
   */
  private val __label21: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("NGPLocalizedString")
    ).selections(__onLocalizedString20).build()
  )

  /**
   * In the moderation dismiss action, label is the only selected field, and it may be null.
   */
  private val __dismissAction22: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__label21).build()
  )

  /**
   * This is the text under the moderation dialog's secondary label.
   */
  private val __onLocalizedString23: List<CompiledSelection> = listOf(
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
   * This is the secondary-label wrapper of the moderation branch.
   */
  private val __label24: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("NGPLocalizedString")
    ).selections(__onLocalizedString23).build()
  )

  /**
   * The moderation secondary action is built from its own label lists rather than sharing the
   * dismiss ones.
   */
  private val __secondaryAction25: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__label24).build()
  )

  /**
   * The moderation dialog body has the same five fields in the same order as the validation dialog
   * body. It is still a separate list, so a change made there does not reach this branch.
   */
  private val __onAlertDialog26: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__title17).build(),
    CompiledField.Builder(
      name = "message",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__message19).build(),
    CompiledField.Builder(
      name = "errorCode",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build(),
    CompiledField.Builder(
      name = "dismissAction",
      type = com.netflix.nfgsdk.internal.graphql.data.b.`Request$ResourceLocationType`.type()
    ).selections(__dismissAction22).build(),
    CompiledField.Builder(
      name = "secondaryAction",
      type = com.netflix.nfgsdk.internal.graphql.data.b.`Request$ResourceLocationType`.type()
    ).selections(__secondaryAction25).build()
  )

  /**
   * This is the moderation alert wrapper. The AlertDialog fragment relies on the __typename
   * selected beside it.
   */
  private val __alert27: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AlertDialog",
      possibleTypes = listOf("AlertDialog")
    ).selections(__onAlertDialog26).build()
  )

  /**
   * This is the UPIHandleModerationError branch. It reaches its dialog through __alert27, and
   * alert is nullable, so the error can arrive with no dialog.
   */
  private val __onUPIHandleModerationError28: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "alert",
      type = com.netflix.nfgsdk.internal.graphql.data.b.AlertDialogType.type
    ).selections(__alert27).build()
  )

  /**
   * This begins the copy for the unavailable branch with the title text leaf. value is nullable
   * here too.
   */
  private val __onLocalizedString29: List<CompiledSelection> = listOf(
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
   * This is the title wrapper for the unavailable dialog. A title whose __typename is not
   * NGPLocalizedString yields no value.
   */
  private val __title30: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("NGPLocalizedString")
    ).selections(__onLocalizedString29).build()
  )

  /**
   * This is the message text leaf for the unavailable dialog.
   */
  private val __onLocalizedString31: List<CompiledSelection> = listOf(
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
   * This is the message wrapper for the unavailable dialog, matched on NGPLocalizedString.
   */
  private val __message32: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("NGPLocalizedString")
    ).selections(__onLocalizedString31).build()
  )

  /**
   * This is the dismiss-label text for the unavailable dialog.
   */
  private val __onLocalizedString33: List<CompiledSelection> = listOf(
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
   * This is the dismiss-label wrapper for the unavailable dialog.
   */
  private val __label34: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("NGPLocalizedString")
    ).selections(__onLocalizedString33).build()
  )

  /**
   * The unavailable dialog's dismiss action selects just its nullable label.
   */
  private val __dismissAction35: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__label34).build()
  )

  /**
   * This is the secondary-label text for the unavailable dialog.
   */
  private val __onLocalizedString36: List<CompiledSelection> = listOf(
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
   * This is the secondary-label wrapper for the unavailable dialog.
   */
  private val __label37: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("NGPLocalizedString")
    ).selections(__onLocalizedString36).build()
  )

  /**
   * This is the secondary action of the unavailable dialog, kept apart from its dismiss lists.
   */
  private val __secondaryAction38: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__label37).build()
  )

  /**
   * This is the unavailable dialog body, the third copy of the five-field shape. errorCode is the
   * only field here read without a nested selection.
   */
  private val __onAlertDialog39: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__title30).build(),
    CompiledField.Builder(
      name = "message",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__message32).build(),
    CompiledField.Builder(
      name = "errorCode",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build(),
    CompiledField.Builder(
      name = "dismissAction",
      type = com.netflix.nfgsdk.internal.graphql.data.b.`Request$ResourceLocationType`.type()
    ).selections(__dismissAction35).build(),
    CompiledField.Builder(
      name = "secondaryAction",
      type = com.netflix.nfgsdk.internal.graphql.data.b.`Request$ResourceLocationType`.type()
    ).selections(__secondaryAction38).build()
  )

  /**
   * In the unavailable alert wrapper, the body from __onAlertDialog39 applies only to type
   * AlertDialog.
   */
  private val __alert40: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AlertDialog",
      possibleTypes = listOf("AlertDialog")
    ).selections(__onAlertDialog39).build()
  )

  /**
   * This is the UPIHandleUnavailableError branch; like the other two error branches, it reads
   * __typename and a nullable alert.
   */
  private val __onUPIHandleUnavailableError41: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "alert",
      type = com.netflix.nfgsdk.internal.graphql.data.b.AlertDialogType.type
    ).selections(__alert40).build()
  )

  /**
   * Each of the four fragments lists exactly one possible type, so at most one branch applies. For
   * example, "UPIHandleUnavailableError" leads to alert and then the body in __onAlertDialog39.
   * "UPISetHandleSuccess" leads to handle and then fullHandle. An unknown name reads nothing
   * beyond __typename.
   */
  private val __upiSetHandle42: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UPISetHandleSuccess",
      possibleTypes = listOf("UPISetHandleSuccess")
    ).selections(__onUPISetHandleSuccess2).build(),
    CompiledFragment.Builder(
      typeCondition = "UPIHandleValidationError",
      possibleTypes = listOf("UPIHandleValidationError")
    ).selections(__onUPIHandleValidationError15).build(),
    CompiledFragment.Builder(
      typeCondition = "UPIHandleModerationError",
      possibleTypes = listOf("UPIHandleModerationError")
    ).selections(__onUPIHandleModerationError28).build(),
    CompiledFragment.Builder(
      typeCondition = "UPIHandleUnavailableError",
      possibleTypes = listOf("UPIHandleUnavailableError")
    ).selections(__onUPIHandleUnavailableError41).build()
  )

  /**
   * The handle argument is bound to the variable of the same name, and the upiSetHandle field
   * itself is nullable.
   */
  private val __root43: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "upiSetHandle",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalNotificationScheduled.type()
    ).arguments(listOf(
      CompiledArgument.Builder("handle", CompiledVariable("handle")).build()
    )).selections(__upiSetHandle42).build()
  )

  /**
   * Returns the top-level list, built once when the object initializes.
   */
  fun root(): List<CompiledSelection> = __root43
}
