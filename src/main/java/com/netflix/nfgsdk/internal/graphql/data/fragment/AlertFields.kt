/*
 * Holds the parsed data of an alert fragment: an optional title, message, error code, dismiss
 * action and secondary action, where each action holds an optional label. Title, Message, Label
 * and Label1 each pair a __typename with an eventAdded value. Every class writes value equality,
 * hashing and toString by hand over all its properties, so two alerts compare equal only when the
 * whole nested tree matches.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

@Suppress("NAME_SHADOWING", "UNUSED_PARAMETER", "RemoveRedundantQualifierName",
    "USELESS_CAST")
class AlertFields(
  val title: Title?,
  val message: Message?,
  val errorCode: String?,
  val dismissAction: DismissAction?,
  val secondaryAction: SecondaryAction?,
) : Fragment.Data {
  /**
   * Two Title instances are equal only if both __typename and localizedStringFields are equal.
   * Message, Label and Label1 follow the same rule, but the is check means a Title never equals a
   * Message with the same contents.
   */
  class Title(
    val __typename: String,
    val localizedStringFields: eventAdded,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Title) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (localizedStringFields != other.localizedStringFields) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Uses the usual multiplier of 31: for a __typename hash of 2 and a field hash of 5, the
      // result is 31*2+5 = 67.
      result = 31*result + localizedStringFields.hashCode()
      return result
    }

    override fun toString(): String = "Title(__typename=$__typename, localizedStringFields=$localizedStringFields)"
  }

  class Message(
    val __typename: String,
    val localizedStringFields: eventAdded,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Message) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (localizedStringFields != other.localizedStringFields) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31*result + localizedStringFields.hashCode()
      return result
    }

    override fun toString(): String = "Message(__typename=$__typename, localizedStringFields=$localizedStringFields)"
  }

  /**
   * Has no property besides the label, so equality and hashing defer entirely to it.
   */
  class DismissAction(
    val label: Label?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is DismissAction) {
        return false
      }
      if (label != other.label) {
        return false
      }
      return true
    }

    /**
     * Calling hashCode on a null label yields 0 in Kotlin, so an action without a label hashes to
     * 0.
     */
    override fun hashCode(): Int = label.hashCode()

    override fun toString(): String = "DismissAction(label=$label)"
  }

  class Label(
    val __typename: String,
    val localizedStringFields: eventAdded,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Label) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (localizedStringFields != other.localizedStringFields) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31*result + localizedStringFields.hashCode()
      return result
    }

    override fun toString(): String = "Label(__typename=$__typename, localizedStringFields=$localizedStringFields)"
  }

  class SecondaryAction(
    val label: Label1?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is SecondaryAction) {
        return false
      }
      if (label != other.label) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = label.hashCode()

    override fun toString(): String = "SecondaryAction(label=$label)"
  }

  class Label1(
    val __typename: String,
    val localizedStringFields: eventAdded,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Label1) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (localizedStringFields != other.localizedStringFields) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31*result + localizedStringFields.hashCode()
      return result
    }

    override fun toString(): String = "Label1(__typename=$__typename, localizedStringFields=$localizedStringFields)"
  }

  /**
   * Uses == on each nullable property, which treats two nulls as equal and a null against a value
   * as unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AlertFields) {
      return false
    }
    if (title != other.title) {
      return false
    }
    if (message != other.message) {
      return false
    }
    if (errorCode != other.errorCode) {
      return false
    }
    if (dismissAction != other.dismissAction) {
      return false
    }
    if (secondaryAction != other.secondaryAction) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Every property may be null and then contributes 0, so an alert with all five properties null
    // hashes to 0.
    var result = title.hashCode()
    result = 31*result + message.hashCode()
    result = 31*result + errorCode.hashCode()
    result = 31*result + dismissAction.hashCode()
    result = 31*result + secondaryAction.hashCode()
    return result
  }

  /**
   * Nested objects print through their own toString, so the output shows the whole tree, with null
   * for absent parts.
   */
  override fun toString(): String = "AlertFields(title=$title, message=$message, errorCode=$errorCode, dismissAction=$dismissAction, secondaryAction=$secondaryAction)"
}
