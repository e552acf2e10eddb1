package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Only guid and userId are guaranteed; every other field may be null.
 */
data class ProfileFields(
  val guid: String,
  val userId: String,
  val name: String?,
  val isAccountOwner: Boolean?,
  val isKids: Boolean?,
  val isPinLocked: Boolean?,
  val primaryLanguage: String?,
  val avatar: Avatar?,
  val publicIdentity: PublicIdentity?,
  val publicIdentityConfiguration: PublicIdentityConfiguration?,
  val ngpPlayer: NgpPlayer?
) : Fragment.Data {
  data class Avatar(
    val url: String?
  )

  data class Handle(
    val fullHandle: String?
  )

  /**
   * Same rule here: __typename decides which of the two on* fields is filled, if either.
   */
  data class HandleConfiguration(
    val __typename: String,
    val onUPIHandleConfiguration: OnUPIHandleConfiguration?,
    val onFeatureConfigurationUnavailable: OnFeatureConfigurationUnavailable?
  )

  data class NgpPlayer(
    val id: String,
    val languageSelectedForGame: String,
    val languageSelectedForNetflixUI: String
  )

  data class OnFeatureConfigurationUnavailable(
    val reason: String?
  )

  data class OnFeatureUnavailable(
    val reason: String?
  )

  data class OnUPIConfiguration(
    val handleConfiguration: HandleConfiguration?
  )

  data class OnUPIHandleConfiguration(
    val handleMinLength: Int?,
    val handleMaxLength: Int?,
    val handlePattern: String?,
    val isHandleRequired: Boolean
  )

  data class PublicIdentity(
    val handle: Handle?
  )

  /**
   * Apollo fills onUPIConfiguration or onFeatureUnavailable only when __typename names that type;
   * for any other type both stay null.
   */
  data class PublicIdentityConfiguration(
    val __typename: String,
    val onUPIConfiguration: OnUPIConfiguration?,
    val onFeatureUnavailable: OnFeatureUnavailable?
  )
}
