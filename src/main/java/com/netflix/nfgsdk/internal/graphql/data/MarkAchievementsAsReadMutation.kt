/*
 * Describes the markAchievementsAsRead GraphQL mutation for the Apollo client. A list of input
 * items is sent as one list variable, and the server answers with a list of result entries.
 * Variable writing and response parsing are delegated to adapter objects, while the id, name and
 * query text are fixed constants. In each result entry, __typename decides which of three nullable
 * fragment fields applies. That is either a success with a name, a key and a read time, or one of
 * two error types that carry an optional message. Equality and hashing go by field values
 * throughout.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.endSession

/**
 * input maps to the non-null list variable of non-null NGPAchievement_MarkAsReadInput items; the
 * Kotlin type also allows an empty list.
 */
class send(
  val input: List<endSession>,
) : Mutation<send.NetworkError> {
  override fun id(): String = "e419d6a65f3b388873455da4db2a97ec5b9de7af176015d8202a04498dd433a8"

  override fun name(): String = OPERATION_NAME

  override fun document(): String = DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Serializes the input list into the variables JSON through an adapter object, passing this
    // mutation as the source.
    com.netflix.nfgsdk.internal.graphql.data.c.`init`.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<NetworkError> = com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.NetworkErrorAdapter.obj()

  /**
   * Uses the same data root type expression as ProfileSwitchMutation, with child selections
   * specific to this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.b.Mutation.type,
  ).selections(
    selections = com.netflix.nfgsdk.internal.graphql.data.d.eventAdded.root(),
  ).build()

  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is send) return false
    // List equality is element-wise and ordered, so the same items in a different order make a
    // different mutation.
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): kotlin.Int {
    var result = input.hashCode()
    return result
  }

  override fun toString(): kotlin.String = "MarkAchievementsAsReadMutation(input=$input)"

  companion object {
    private const val OPERATION_NAME: String = "markAchievementsAsRead"

    /**
     * The result field is a list, and its three inline fragments map by __typename onto the three
     * On* classes below.
     */
    private const val DOCUMENT: String = "mutation markAchievementsAsRead(\$input: [NGPAchievement_MarkAsReadInput!]!) { ngpAchievement_unlockedMarkAsRead(input: \$input) { __typename ... on NGPAchievement_MarkAsReadSuccess { achievementName idempotentKey readAt } ... on NGPAchievement_UnknownAchievementError { message } ... on NGPAchievement_AchievementLockedError { message } } }"
  }

  /**
   * Unlike ProfileSwitch, the result field is a non-null list, so an empty list rather than null
   * means there are no entries.
   */
  class NetworkError(
    val ngpAchievement_unlockedMarkAsRead: List<ParseError>,
  ) : Mutation.Data {
    fun ngpAchievement_unlockedMarkAsRead(): List<ParseError> = ngpAchievement_unlockedMarkAsRead

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is NetworkError) return false
      if (ngpAchievement_unlockedMarkAsRead != other.ngpAchievement_unlockedMarkAsRead) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = ngpAchievement_unlockedMarkAsRead.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "Data(ngpAchievement_unlockedMarkAsRead=$ngpAchievement_unlockedMarkAsRead)"
  }

  /**
   * All three fragment fields are nullable, so callers must test them against __typename rather
   * than assume success.
   */
  class ParseError(
    val __typename: String,
    val onNGPAchievement_MarkAsReadSuccess: JSONException?,
    val onNGPAchievement_UnknownAchievementError: values?,
    val onNGPAchievement_AchievementLockedError: AuthFailureError?,
  ) {
    fun __typename(): String = __typename
    fun onNGPAchievement_MarkAsReadSuccess(): JSONException? = onNGPAchievement_MarkAsReadSuccess
    fun onNGPAchievement_UnknownAchievementError(): values? = onNGPAchievement_UnknownAchievementError
    fun onNGPAchievement_AchievementLockedError(): AuthFailureError? = onNGPAchievement_AchievementLockedError

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is ParseError) return false
      if (__typename != other.__typename) return false
      if (onNGPAchievement_MarkAsReadSuccess != other.onNGPAchievement_MarkAsReadSuccess) return false
      if (onNGPAchievement_UnknownAchievementError != other.onNGPAchievement_UnknownAchievementError) return false
      if (onNGPAchievement_AchievementLockedError != other.onNGPAchievement_AchievementLockedError) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPAchievement_MarkAsReadSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPAchievement_UnknownAchievementError?.hashCode() ?: 0)
      result = 31 * result + (onNGPAchievement_AchievementLockedError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): kotlin.String = "NgpAchievement_unlockedMarkAsRead(__typename=$__typename, onNGPAchievement_MarkAsReadSuccess=$onNGPAchievement_MarkAsReadSuccess, onNGPAchievement_UnknownAchievementError=$onNGPAchievement_UnknownAchievementError, onNGPAchievement_AchievementLockedError=$onNGPAchievement_AchievementLockedError)"
  }

  /**
   * readAt is typed Any, so equality and hashing rely on the equals and hashCode of whatever
   * object parsing produced.
   */
  class JSONException(
    val achievementName: String,
    val idempotentKey: String,
    val readAt: Any,
  ) {
    fun achievementName(): String = achievementName
    fun idempotentKey(): String = idempotentKey
    fun readAt(): Any = readAt

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is JSONException) return false
      if (achievementName != other.achievementName) return false
      if (idempotentKey != other.idempotentKey) return false
      if (readAt != other.readAt) return false
      return true
    }

    /**
     * Combines name, key and readAt with the 31 multiplier. For example, hashes a, b and c give
     * 31*(31*a+b)+c.
     */
    override fun hashCode(): kotlin.Int {
      var result = achievementName.hashCode()
      result = 31 * result + idempotentKey.hashCode()
      result = 31 * result + readAt.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "OnNGPAchievement_MarkAsReadSuccess(achievementName=$achievementName, idempotentKey=$idempotentKey, readAt=$readAt)"
  }

  /**
   * message is nullable, so an error entry may carry no text.
   */
  class values(
    val message: String?,
  ) {
    fun message(): String? = message

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is values) return false
      if (message != other.message) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = message?.hashCode() ?: 0
      return result
    }

    override fun toString(): kotlin.String = "OnNGPAchievement_UnknownAchievementError(message=$message)"
  }

  /**
   * Same shape as the unknown-achievement error; only the class, chosen by __typename, tells the
   * two apart.
   */
  class AuthFailureError(
    val message: String?,
  ) {
    fun message(): String? = message

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is AuthFailureError) return false
      if (message != other.message) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = message?.hashCode() ?: 0
      return result
    }

    override fun toString(): kotlin.String = "OnNGPAchievement_AchievementLockedError(message=$message)"
  }
}
