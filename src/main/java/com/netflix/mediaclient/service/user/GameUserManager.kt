package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.ParseError as ServiceAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The platform's view of the game's user for the SDK screens: the account's profiles and the
 * profile that plays, as the user agent holds them. Starts after the user agent.
 */
class GameUserManager(clientContext: PlatformClientContext) : ServiceAgent(clientContext, listOf("user")) {
    private fun userAgent(): UserAgent? = agentRepository.getAgent(UserAgent::class.java)

    /** The profiles of the signed-in account, or null when nobody is signed in. */
    fun allProfiles(): Array<UserProfile>? = userAgent()?.allProfiles

    /** The profile that plays, or null when none is selected. */
    fun currentProfile(): UserProfile? = userAgent()?.currentProfile

    override fun name(): String = "gameUser"
}
