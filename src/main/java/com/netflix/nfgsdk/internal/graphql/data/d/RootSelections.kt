/*
 * Selections of NgpLogin.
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
 * Selection tree for NgpLogin. ngpLogin takes credentials and recaptchaResult and resolves, by
 * __typename, to LoginSuccess or LoginFailure. Success leads to an Account and its profiles, and
 * each Profile carries identity, avatar, language and configuration fields; failure yields only a
 * cause. The private lists are declared leaf first so each is initialized before its parent embeds
 * it. __account14 is internal so that NgpSSOLoginSelections can reuse the account subtree.
 */
object RootSelections {
  /**
   * url is nullable, so an avatar may come back without one.
   */
  private val __avatar1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = com.netflix.nfgsdk.internal.graphql.data.b.PushNotificationResolved.type()
    ).build()
  )

  /**
   * Has the same shape as ParseError's __handle1 but is a separate list, so editing one leaves the
   * other query unchanged.
   */
  private val __handle2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fullHandle",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * Unlike the leaderboard query's publicIdentity, this one asks for handle without __typename.
   */
  private val __publicIdentity3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "handle",
      type = com.netflix.nfgsdk.internal.graphql.data.b.SimpleOperation.type()
    ).selections(__handle2).build()
  )

  /**
   * The two length bounds and handlePattern are nullable, and isHandleRequired is the only
   * non-null field in this branch.
   */
  private val __onUPIHandleConfiguration4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "handleMinLength",
      type = com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger.type()
    ).build(),
    CompiledField.Builder(
      name = "handleMaxLength",
      type = com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger.type()
    ).build(),
    CompiledField.Builder(
      name = "handlePattern",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build(),
    CompiledField.Builder(
      name = "isHandleRequired",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.Logger.type())
    ).build()
  )

  /**
   * reason is nullable, so an unavailable handle configuration may carry no explanation.
   */
  private val __onFeatureConfigurationUnavailable5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reason",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * handleConfiguration branches on its concrete type. UPIHandleConfiguration brings the handle
   * rules, while FeatureConfigurationUnavailable brings only a reason.
   */
  private val __handleConfiguration6: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UPIHandleConfiguration",
      possibleTypes = listOf("UPIHandleConfiguration")
    ).selections(__onUPIHandleConfiguration4).build(),
    CompiledFragment.Builder(
      typeCondition = "FeatureConfigurationUnavailable",
      possibleTypes = listOf("FeatureConfigurationUnavailable")
    ).selections(__onFeatureConfigurationUnavailable5).build()
  )

  /**
   * handleConfiguration is nullable, so the handle rules can be missing even when the outer
   * configuration is a UPIConfiguration.
   */
  private val __onUPIConfiguration7: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "handleConfiguration",
      type = com.netflix.nfgsdk.internal.graphql.data.b.DiscreteEvent.type()
    ).selections(__handleConfiguration6).build()
  )

  /**
   * This reason belongs to FeatureUnavailable at the outer level, not to the handle
   * configuration's unavailable case.
   */
  private val __onFeatureUnavailable8: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reason",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * Two-level branching. Suppose a profile's publicIdentityConfiguration is a UPIConfiguration
   * whose handleConfiguration is a FeatureConfigurationUnavailable. That profile yields two
   * __typename values and the inner reason, but no length bounds, pattern or isHandleRequired.
   */
  private val __publicIdentityConfiguration9: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UPIConfiguration",
      possibleTypes = listOf("UPIConfiguration")
    ).selections(__onUPIConfiguration7).build(),
    CompiledFragment.Builder(
      typeCondition = "FeatureUnavailable",
      possibleTypes = listOf("FeatureUnavailable")
    ).selections(__onFeatureUnavailable8).build()
  )

  /**
   * Both language fields pass the same supportedLanguages variable as gameSupportedLanguages, and
   * both are non-null, as is id.
   */
  private val __ngpPlayer10: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "languageSelectedForGame",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).arguments(listOf(
      CompiledArgument.Builder("gameSupportedLanguages", CompiledVariable("supportedLanguages")).build()
    )).build(),
    CompiledField.Builder(
      name = "languageSelectedForNetflixUI",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).arguments(listOf(
      CompiledArgument.Builder("gameSupportedLanguages", CompiledVariable("supportedLanguages")).build()
    )).build()
  )

  /**
   * guid and userId are the only non-null Profile fields; the rest, including avatar,
   * publicIdentity and ngpPlayer, may be null. avatar takes its dimension argument from the
   * avatarDimension variable. The operation's variables must therefore include avatarDimension,
   * supportedLanguages, credentials and recaptchaResult.
   */
  private val __onProfile11: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "guid",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "userId",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build(),
    CompiledField.Builder(
      name = "isAccountOwner",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.type()
    ).build(),
    CompiledField.Builder(
      name = "isKids",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.type()
    ).build(),
    CompiledField.Builder(
      name = "isPinLocked",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.type()
    ).build(),
    CompiledField.Builder(
      name = "primaryLanguage",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build(),
    CompiledField.Builder(
      name = "avatar",
      type = com.netflix.nfgsdk.internal.graphql.data.b.reinitForVppa.imageType()
    ).arguments(listOf(
      CompiledArgument.Builder("dimension", CompiledVariable("avatarDimension")).build()
    )).selections(__avatar1).build(),
    CompiledField.Builder(
      name = "publicIdentity",
      type = com.netflix.nfgsdk.internal.graphql.data.b.addItself.type()
    ).selections(__publicIdentity3).build(),
    CompiledField.Builder(
      name = "publicIdentityConfiguration",
      type = com.netflix.nfgsdk.internal.graphql.data.b.ConfigurationOutcome.type
    ).selections(__publicIdentityConfiguration9).build(),
    CompiledField.Builder(
      name = "ngpPlayer",
      type = com.netflix.nfgsdk.internal.graphql.data.b.NGPPlayerType.type
    ).selections(__ngpPlayer10).build()
  )

  /**
   * Each profile is matched by the Profile fragment through its __typename.
   */
  private val __profiles12: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Profile",
      possibleTypes = listOf("Profile")
    ).selections(__onProfile11).build()
  )

  /**
   * ownerGuid is non-null, and profiles is a non-null list with non-null elements, so an account
   * can have zero profiles but never a null slot.
   */
  private val __onAccount13: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ownerGuid",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "profiles",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GameAppVersion.type())))
    ).selections(__profiles12).build()
  )

  /** The account selection, shared by NgpSSOLogin and RefreshAccount, which select the same fields. */
  internal val __account14: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Account",
      possibleTypes = listOf("Account")
    ).selections(__onAccount13).build()
  )

  /**
   * account is non-null, so a LoginSuccess is declared to carry the full __account14 subtree.
   */
  private val __onLoginSuccess15: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.AccountType.type)
    ).selections(__account14).build()
  )

  /**
   * cause is non-null, and __typename is selected again inside the failure branch, after cause.
   */
  private val __onLoginFailure16: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cause",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.removeContext.loginFailureCauseType)
    ).build(),
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build()
  )

  /**
   * At most one fragment matches a given ngpLogin object. A __typename of "LoginFailure" skips the
   * account subtree entirely and reads just cause.
   */
  private val __ngpLogin17: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LoginSuccess",
      possibleTypes = listOf("LoginSuccess")
    ).selections(__onLoginSuccess15).build(),
    CompiledFragment.Builder(
      typeCondition = "LoginFailure",
      possibleTypes = listOf("LoginFailure")
    ).selections(__onLoginFailure16).build()
  )

  /**
   * ngpLogin is nullable and takes two arguments, each fed from the operation variable of the same
   * name.
   */
  private val __root18: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLogin",
      type = com.netflix.nfgsdk.internal.graphql.data.b.removeIfExclusiveContext.outcomeType()
    ).arguments(listOf(
      CompiledArgument.Builder("credentials", CompiledVariable("credentials")).build(),
      CompiledArgument.Builder("recaptchaResult", CompiledVariable("recaptchaResult")).build()
    )).selections(__ngpLogin17).build()
  )

  /**
   * Property getter that returns the prebuilt __root18 on every access.
   */
  val selections: List<CompiledSelection>
    get() = __root18
}
