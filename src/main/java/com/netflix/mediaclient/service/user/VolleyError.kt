/*
 * Selects a profile of the signed-in account in two ways that share one contract. The online class
 * sends a profile-switch mutation through the MSL agent's GraphQL repository and uses the access
 * token in the reply. The offline class selects a profile only when the agent lists it, stored
 * credentials exist for it and it has no PIN lock. On success both give the profile id and token
 * to the agent's manager and call reinit on the logging agent before OK is reported. Every path,
 * failures included, ends in profileSelected.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NoConnectionError as CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.logging.NoConnectionError as LoggingAgent
import com.netflix.mediaclient.service.msl.JSONException as MslAgent
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation

/**
 * Profile selection online: the service checks the profile's PIN and hands back the profile's
 * gamer access token. The listeners hear whether the switch worked; a refusal carries the
 * service's reason.
 */
class VolleyError(handler: Handler, userAgent: UserAgentImpl, mslAgent: MslAgent, private val loggingAgent: LoggingAgent) :
    NetworkError(handler, userAgent, mslAgent) {

    fun selectProfile(profileId: String?, pin: String?, callback: UserAgentCallback?) {
        val agent = this.userAgent
        // A null id fails at once with UNKNOWN and sends no request, but listeners still hear of
        // an unsuccessful switch.
        if (profileId == null) {
            return profileSelected(agent, callback, UserAgentStatus(StatusCode.UNKNOWN, "no profile given"))
        }
        val mutation = ProfileSwitchMutation(profileId, pin)
        val repository = this.mslAgent.graphQLRepository()
        // The first lambda does the network call and the second gets its Result; a thrown failure
        // is turned into a status by failureStatus.
        handler.request({
            repository.mutate(mutation, com.netflix.mediaclient.d.b.a.d.NoConnectionError.NORMAL, profileId, true)
        }) { result ->
            val response = result.getOrElse { return@request profileSelected(agent, callback, failureStatus(it)) }
            val switch = response.data?.ngpProfileSwitch
            val success = switch?.onNGPProfileSwitchSuccess
            val failure = switch?.onNGPProfileSwitchFailure
            // The success branch is checked before the failure branch; a reply with neither is
            // treated as an error reply, and errorsStatus builds its status.
            when {
                success != null -> {
                    // The profile is selected and logging is reinitialized before OK goes out, so
                    // listeners and the callback hear of a switch that has already been applied.
                    agent.manager.selectProfile(profileId, success.accessToken.token)
                    loggingAgent.reinit()
                    profileSelected(agent, callback, CommonStatus.OK)
                }
                // The refusal's message is the service's localized string when it sent one, else
                // the reason's raw value.
                failure != null -> profileSelected(
                    agent, callback, UserAgentStatus(StatusCode.SERVER_ERROR, failure.localizedString?.value ?: failure.reason.rawValue)
                )
                else -> profileSelected(agent, callback, errorsStatus(response))
            }
        }
    }
}

/**
 * Profile selection offline: only a profile the MSL store holds credentials for, and without a
 * PIN, which only the service can check, is selected.
 */
class eventAdded(handler: Handler, userAgent: UserAgentImpl, mslAgent: MslAgent, private val loggingAgent: LoggingAgent) :
    NetworkError(handler, userAgent, mslAgent) {

    fun selectProfile(profileId: String?, pin: String?, callback: UserAgentCallback?) {
        val agent = this.userAgent
        // A null profile list and a missing guid both leave profile null, which is refused below.
        val profile = agent.getAllProfiles()?.firstOrNull { it.profileGuid == profileId }
        val token = this.mslAgent.credentials(profileId)
        // A PIN-locked profile is refused even when a PIN is passed, because the PIN cannot be
        // checked without the service.
        if (profile == null || token == null || profile.isProfilePinLocked) {
            // Only whether a PIN was passed is logged, never the PIN itself.
            Log.i("nf_userAgent", "offline switch to $profileId refused, pin given: ${pin != null}")
            return profileSelected(agent, callback, UserAgentStatus(StatusCode.NO_CONNECTIVITY, "profile switch needs the network"))
        }
        agent.manager.selectProfile(profile.profileGuid, token)
        loggingAgent.reinit()
        profileSelected(agent, callback, CommonStatus.OK)
    }
}

/** Tells the caller and the listeners how a profile switch went. */
private fun profileSelected(agent: UserAgentImpl, callback: UserAgentCallback?, status: Status) {
    Log.d("nf_userAgent", "profile selection done: $status")
    // Listeners get only a boolean from status.isSucceeded(), while the callback gets the whole
    // status. A null callback leaves the listeners as the only ones told.
    reinitForVppa.notifyProfileChange(agent.mainHandler, agent.statusListeners, status.isSucceeded())
    callback?.let { agent.mainHandler.post { it.onProfileSelectionResult(status) } }
}
