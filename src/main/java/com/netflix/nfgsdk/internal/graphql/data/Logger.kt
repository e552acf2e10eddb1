/*
 * Describes the NgpPublicUsers GraphQL query for the Apollo Kotlin client, which looks up public
 * users by a list of IDs. The client calls these members when sending the request: id and document
 * give the operation, and serializeVariables writes userIds. When parsing the reply, adapter
 * decodes the response into the nested Data classes, and rootField supplies the selection set.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.LoggerAdapters
import com.netflix.nfgsdk.internal.graphql.data.c.setEventSender

class Logger(
  val userIds: List<String>
) : Query<Logger.AuthFailureError> {
  /**
   * Operation identifier paired with the text from document(); editing one without the other
   * breaks servers that look the operation up by this id.
   */
  override fun id(): String {
    return "7a9e16a28764fe0e86b4dd3bdb6dfc112ff0a8e464a7044dad655e330baa9514"
  }

  override fun name(): String = "NgpPublicUsers"

  /**
   * Writes the userIds variable into the request's JSON variables object through a helper that
   * receives this query and the custom scalar adapters.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    setEventSender.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-by-field adapter so it reads the whole data object of the response into
   * Data.
   */
  override fun adapter(): Adapter<Logger.AuthFailureError> = LoggerAdapters.AuthFailureErrorAdapter.obj()

  /**
   * Compiled root field named data with its selection set, which Apollo's normalized cache uses to
   * read and write this query's results.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.netflix.nfgsdk.internal.graphql.data.b.toJsonArray.JSONException.type()
    ).selections(com.netflix.nfgsdk.internal.graphql.data.d.init.root()).build()
  }

  /**
   * Each ngpPublicUsers entry resolves by __typename to a user, a not-found error or a lookup
   * error, and both error branches echo back the userId that failed.
   */
  override fun document(): String =
      "query NgpPublicUsers(\$userIds: [ID!]!) { ngpPublicUsers(userIds: \$userIds) { __typename ... on NGPPublicUser { id publicIdentity { __typename handle { fullHandle } } } ... on NGPPublicUserNotFoundError { __typename userId localizedDescription { value } } ... on NGPPublicUserLookupError { __typename userId localizedDescription { value } } } }"

  /**
   * Equal only when the userIds lists match element by element in order, so the same IDs in
   * another order count as a different query.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Logger) return false
    return userIds == other.userIds
  }

  override fun hashCode(): Int = userIds.hashCode()

  override fun toString(): String = "NgpPublicUsersQuery(userIds=$userIds)"

  companion object {}

  data class AuthFailureError(
    val ngpPublicUsers: List<values>?
  ) : Query.Data {
    fun ngpPublicUsers(): List<values>? = ngpPublicUsers
  }

  /**
   * Only the on-field whose type condition matches __typename is non-null, so __typename
   * NGPPublicUserNotFoundError fills onNGPPublicUserNotFoundError and leaves the other two null.
   */
  data class values(
    val __typename: String,
    val onNGPPublicUser: valueOf?,
    val onNGPPublicUserNotFoundError: ResourceLocationType?,
    val onNGPPublicUserLookupError: ServerError?
  ) {
    fun __typename(): String = __typename
    fun onNGPPublicUser(): valueOf? = onNGPPublicUser
    fun onNGPPublicUserNotFoundError(): ResourceLocationType? = onNGPPublicUserNotFoundError
    fun onNGPPublicUserLookupError(): ServerError? = onNGPPublicUserLookupError
  }

  data class valueOf(
    val id: String,
    val publicIdentity: Request?
  ) {
    fun id(): String = id
    fun publicIdentity(): Request? = publicIdentity
  }

  data class Request(
    val __typename: String,
    val handle: ParseError?
  ) {
    fun __typename(): String = __typename
    fun handle(): ParseError? = handle
  }

  data class ParseError(
    val fullHandle: String?
  ) {
    fun fullHandle(): String? = fullHandle
  }

  data class ServerError(
    val __typename: String,
    val userId: String,
    val localizedDescription: JSONException?
  ) {
    fun __typename(): String = __typename
    fun userId(): String = userId
    fun localizedDescription(): JSONException? = localizedDescription
  }

  data class JSONException(
    val value: String?
  ) {
    fun value(): String? = value
  }

  data class ResourceLocationType(
    val __typename: String,
    val userId: String,
    val localizedDescription: NetworkError?
  ) {
    fun __typename(): String = __typename
    fun userId(): String = userId
    fun localizedDescription(): NetworkError? = localizedDescription
  }

  data class NetworkError(
    val value: String?
  ) {
    fun value(): String? = value
  }
}
