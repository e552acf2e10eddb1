/*
 * Turns the account fragment of a GraphQL reply into the owner's guid and a list of UserProfile
 * objects, converting the profiles one by one in the order the reply gives them. Nullable flags
 * and nested configurations are flattened so that UserProfile gets plain values.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.Logger as ProfileFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError as AccountFields

/**
 * A signed-in account as the service sent it: its owner and its profiles.
 */
class NoConnectionError(val ownerGuid: String, val profiles: List<UserProfile>) {
    companion object {
        /**
         * Lets Java callers use from as a static method.
         */
        @JvmStatic
        fun from(account: AccountFields): NoConnectionError =
            NoConnectionError(account.ownerGuid, account.profiles.map { profile(it.logger) })

        private fun profile(p: ProfileFields): UserProfile {
            // Handle rules are built only when both the identity configuration and its handle
            // configuration are present; otherwise the profile has none.
            val handleRules = p.publicIdentityConfiguration?.onUPIConfiguration?.handleConfiguration
                ?.onUPIHandleConfiguration?.let {
                    UserProfile.HandleConfiguration(it.handleMinLength, it.handleMaxLength, it.handlePattern, it.isHandleRequired)
                }
            // The nullable flags are compared with true, so a missing value counts as false; the
            // avatar url, handle and player id stay null when absent.
            return UserProfile(
                p.guid, p.userId, p.name, p.isAccountOwner == true, p.isKids == true, p.isPinLocked == true,
                p.primaryLanguage, p.avatar?.url, p.publicIdentity?.handle?.fullHandle, handleRules, p.ngpPlayer?.id
            )
        }
    }
}
