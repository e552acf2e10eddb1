/*
 * Selections of ProfileSwitch.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Holds the selection tree for ngpProfileSwitch. The root field takes two variable-bound
 * arguments, and its outcome resolves by __typename into a success branch (token, profile, user)
 * or a failure branch (reason and localized text). Each list precedes the lists that embed it.
 */
object reportOnDiscreteEvent {
  /**
   * token is the only field read from accessToken, and it is non-null.
   */
  private val __accessToken1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "token",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build()
  )

  /**
   * Both id and loggingId are required whenever ngpProfile is present.
   */
  private val __ngpProfile2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "loggingId",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build()
  )

  /**
   * Only the user's id is selected.
   */
  private val __ngpAuthenticatedUser3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build()
  )

  /**
   * accessToken and ngpProfile are non-null, but ngpAuthenticatedUser is not. A success result
   * must therefore carry a token and a profile, yet may carry no user.
   */
  private val __onNGPProfileSwitchSuccess4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accessToken",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.reportOnStartSession.tokenType())
    ).selections(__accessToken1).build(),
    CompiledField.Builder(
      name = "ngpProfile",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.Profile.type)
    ).selections(__ngpProfile2).build(),
    CompiledField.Builder(
      name = "ngpAuthenticatedUser",
      type = com.netflix.nfgsdk.internal.graphql.data.b.AuthenticatedUser.type
    ).selections(__ngpAuthenticatedUser3).build()
  )

  /**
   * value is nullable, so localizedString may be present but empty of text.
   */
  private val __localizedString5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * reason must be present on every failure, while localizedString is optional.
   */
  private val __onNGPProfileSwitchFailure6: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reason",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.NGPProfileSwitchFailureReason.type)
    ).build(),
    CompiledField.Builder(
      name = "localizedString",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__localizedString5).build()
  )

  /**
   * For example, "NGPProfileSwitchSuccess" reads the token, profile and user;
   * "NGPProfileSwitchFailure" reads reason and the localized value. Any other __typename returns
   * only that name.
   */
  private val __ngpProfileSwitch7: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProfileSwitchSuccess",
      possibleTypes = listOf("NGPProfileSwitchSuccess")
    ).selections(__onNGPProfileSwitchSuccess4).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProfileSwitchFailure",
      possibleTypes = listOf("NGPProfileSwitchFailure")
    ).selections(__onNGPProfileSwitchFailure6).build()
  )

  /**
   * targetProfileGuid is bound to the variable profileGuid, and profileAccessPin to a variable of
   * the same name; renaming a variable means editing its CompiledVariable here. The root field is
   * nullable.
   */
  private val __root8: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpProfileSwitch",
      type = com.netflix.nfgsdk.internal.graphql.data.b.toJSONObject.outcomeType()
    ).arguments(listOf(
      CompiledArgument.Builder("targetProfileGuid", CompiledVariable("profileGuid")).build(),
      CompiledArgument.Builder("profileAccessPin", CompiledVariable("profileAccessPin")).build()
    )).selections(__ngpProfileSwitch7).build()
  )

  /**
   * Returns the tree's top-level list.
   */
  fun root(): List<CompiledSelection> = __root8
}
