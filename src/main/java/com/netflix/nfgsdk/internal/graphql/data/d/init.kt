/*
 * Selections of NgpPublicUsers.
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
 * Compiled selection tree for the ngpPublicUsers query. Each entry resolves to a user or to one of
 * two error types.
 */
object init {
  /**
   * The handle sub-selection reads only a nullable fullHandle.
   */
  private val __handle1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fullHandle",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * publicIdentity reads __typename and a nullable handle object. No fragment is used here, so the
   * handle fields are selected directly whatever the concrete type is.
   */
  private val __publicIdentity2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "handle",
      type = com.netflix.nfgsdk.internal.graphql.data.b.SimpleOperation.type()
    ).selections(__handle1).build()
  )

  /**
   * User branch: a non-null id plus a nullable publicIdentity.
   */
  private val __onNGPPublicUser3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "publicIdentity",
      type = com.netflix.nfgsdk.internal.graphql.data.b.addItself.type()
    ).selections(__publicIdentity2).build()
  )

  /**
   * Description text for the not-found branch; it reads only value.
   */
  private val __localizedDescription4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * Not-found branch: __typename, a non-null userId and a nullable localizedDescription.
   */
  private val __onNGPPublicUserNotFoundError5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "userId",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "localizedDescription",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__localizedDescription4).build()
  )

  /**
   * Separate copy of __localizedDescription4 for the lookup-error branch, so both lists must be
   * changed together.
   */
  private val __localizedDescription6: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * The lookup-error branch has the same three fields as the not-found branch but keeps its own
   * list.
   */
  private val __onNGPPublicUserLookupError7: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "userId",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "localizedDescription",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__localizedDescription6).build()
  )

  /**
   * __typename chooses among three single-type fragments. For example, NGPPublicUserLookupError
   * yields __typename, userId and localizedDescription, while NGPPublicUser yields id and
   * publicIdentity.
   */
  private val __ngpPublicUsers8: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPublicUser",
      possibleTypes = listOf("NGPPublicUser")
    ).selections(__onNGPPublicUser3).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPublicUserNotFoundError",
      possibleTypes = listOf("NGPPublicUserNotFoundError")
    ).selections(__onNGPPublicUserNotFoundError5).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPublicUserLookupError",
      possibleTypes = listOf("NGPPublicUserLookupError")
    ).selections(__onNGPPublicUserLookupError7).build()
  )

  /**
   * The root field is a nullable list of non-null outcomes, with the userIds argument bound to the
   * userIds variable. The whole list may be null, but it holds no null entries.
   */
  private val __root9: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpPublicUsers",
      type = CompiledListType(CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.NGPPublicUserOutcomeType.type))
    ).arguments(listOf(
      CompiledArgument.Builder("userIds", CompiledVariable("userIds")).build()
    )).selections(__ngpPublicUsers8).build()
  )

  fun root(): List<CompiledSelection> = __root9
}
