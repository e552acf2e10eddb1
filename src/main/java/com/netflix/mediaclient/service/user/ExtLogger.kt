package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AuthFailureError as AgentRepository
import com.netflix.mediaclient.service.webclient.model.leafs.NoConnectionError as AccountData
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.init as PreferenceUtils
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The user manager: holds the signed-in account, its profiles and the selected profile, and keeps
 * them in the preferences so a restart finds the user signed in.
 */
class ExtLogger(
    private val clientContext: PlatformClientContext,
    handler: Handler,
    private val agentRepository: AgentRepository
) {
    private class Stored(
        val ownerGuid: String?,
        val profiles: List<UserProfile>?,
        val currentProfileGuid: String?
    )

    private var ownerGuid: String? = null
    private var profiles: List<UserProfile>? = null
    private var currentProfileGuid: String? = null

    @Volatile
    private var activated = false

    init {
        val json = PreferenceUtils.getStringPref(clientContext.context(), PREF_USER, null)
        if (json != null) {
            try {
                val stored = clientContext.gson().fromJson(json, Stored::class.java)
                ownerGuid = stored.ownerGuid
                profiles = stored.profiles
                currentProfileGuid = stored.currentProfileGuid
            } catch (e: RuntimeException) {
                Log.d(TAG, e, "stored user data dropped")
            }
        }
    }

    /**
     * Once all agents exist: a restored profile whose credentials the MSL store no longer holds
     * is no longer selected, so it is chosen again.
     */
    @Synchronized
    fun clearProfileWithoutCredentials() {
        if (currentProfileGuid != null && msl()?.hasCredentials(currentProfileGuid) != true) {
            Log.i(TAG, "no credentials for $currentProfileGuid, profile to be chosen again")
            currentProfileGuid = null
            save()
        }
    }

    /** Replaces the stored copy of this profile and saves. */
    @Synchronized
    fun updateProfile(profile: UserProfile) {
        profiles = profiles?.map { if (it.profileGuid == profile.profileGuid) profile else it }
        save()
    }

    /** Forgets the user after a sign-out. */
    @Synchronized
    fun clearUserData(reason: UserAgent.LogoutReason) {
        Log.d(TAG, "clearing user data, reason $reason")
        ownerGuid = null
        profiles = null
        currentProfileGuid = null
        activated = false
        save()
    }

    /** The credentials of the selected profile. */
    fun credentialRegistry(): Any = `JSONException$4`(currentProfileGuid)

    @Synchronized
    fun currentProfile(): UserProfile? = profiles?.firstOrNull { it.profileGuid == currentProfileGuid }

    /** True once the selected profile was selected or passed the access check in this run. */
    fun isCurrentProfileActivated(): Boolean = activated && currentProfile() != null

    @Synchronized
    fun userState(): UserAgent.UserState = when {
        ownerGuid == null -> UserAgent.UserState.NotSignedIn
        currentProfile() == null -> UserAgent.UserState.NoProfileSelected
        else -> UserAgent.UserState.ProfileSelected
    }

    fun allProfiles(): List<UserProfile>? = profiles

    /** The account owner's profile, or null when no account is signed in. */
    @Synchronized
    fun accountOwner(): UserProfile? = profiles?.firstOrNull { it.profileGuid == ownerGuid }

    /** Saves the user data. */
    @Synchronized
    fun save() {
        val json = clientContext.gson().toJson(Stored(ownerGuid, profiles, currentProfileGuid))
        PreferenceUtils.putStringPref(clientContext.context(), PREF_USER, json)
    }

    /**
     * Takes the account the service sent at sign-in or refresh. The selected profile stays
     * selected, with its token, while the account still has it.
     */
    @Synchronized
    fun setAccount(account: AccountData) {
        val tokens = profiles.orEmpty().associate { it.profileGuid to it.gamerAccessToken }
        account.profiles.forEach { it.gamerAccessToken = tokens[it.profileGuid] }
        if (account.ownerGuid != ownerGuid || account.profiles.none { it.profileGuid == currentProfileGuid }) {
            currentProfileGuid = null
        }
        ownerGuid = account.ownerGuid
        profiles = account.profiles
        save()
    }

    /** Makes the profile the selected one, with the gamer access token the switch returned. */
    @Synchronized
    fun selectProfile(profileGuid: String, gamerAccessToken: String) {
        val profile = profiles?.firstOrNull { it.profileGuid == profileGuid } ?: return
        profile.gamerAccessToken = gamerAccessToken
        currentProfileGuid = profileGuid
        activated = true
        save()
        msl()?.let {
            it.putCredentials(profileGuid, gamerAccessToken)
            it.graphQLRepository().setUser(profileGuid)
        }
    }

    /** The selected profile passed the service's access check in this run. */
    fun activate() {
        activated = true
    }

    private fun msl() = agentRepository.getAgent(com.netflix.mediaclient.service.msl.JSONException::class.java)

    private companion object {
        const val TAG = "nf_userManager"
        const val PREF_USER = "nf_user_data"
    }
}
