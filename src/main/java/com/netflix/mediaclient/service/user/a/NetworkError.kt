package com.netflix.mediaclient.service.user.a

import com.netflix.mediaclient.service.AuthFailureError as AgentRepository
import com.netflix.mediaclient.service.msl.JSONException as MslAgent
import com.netflix.mediaclient.service.user.ExtLogger

/**
 * Binds the request layer to the signed-in user: requests go out as the selected profile, and
 * the layer's news for the user (a renewed token, rejected credentials) goes to the callback.
 */
class NetworkError private constructor(private val agentRepository: AgentRepository, private val userManager: ExtLogger) {
    fun bind(callback: JSONException) {
        val msl = agentRepository.getAgent(MslAgent::class.java) ?: return
        msl.setWebCallback(callback)
        msl.graphQLRepository().setUser(userManager.currentProfile()?.profileGuid)
    }

    companion object {
        @JvmStatic
        fun create(agentRepository: AgentRepository, userManager: ExtLogger): NetworkError =
            NetworkError(agentRepository, userManager)
    }
}
