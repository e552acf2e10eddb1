package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AuthFailureError as AgentRepository
import com.netflix.mediaclient.service.b.JSONException as SsoConfigProvider
import com.netflix.nfgsdk.internal.graphql.data.CreateSSOTokenMutation
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * The single sign-on token manager: after a password sign-in it asks the service for a token and
 * leaves it in the NGP store for the other games; at sign-out it takes the token back out and
 * records the sign-out there, so the other games sign out too.
 */
class EventSender(private val context: Context, private val agentRepository: AgentRepository) {
    private val handler = Handler(Looper.getMainLooper())

    /** Deletes the token from the NGP store and records a sign-out there. */
    fun deleteSsoToken(reason: String) {
        Log.d(TAG, "deleteSsoToken: $reason")
        val now = System.currentTimeMillis()
        val store = agentRepository.ngpStoreApi()
        store.writeSsoStore(NgpStoreApi.NgpSsoStoreBlob(null, context.packageName, now))
        store.writeLogoutStore(NgpStoreApi.LogoutStoreBlob(context.packageName, now))
    }

    /** Gets a token for the signed-in account and leaves it in the NGP store, unless SSO is off. */
    fun publishToken() {
        if (agentRepository.getAgent(SsoConfigProvider::class.java)?.isSsoDisabled() == true) return
        val repository = agentRepository.getAgent(com.netflix.mediaclient.service.msl.JSONException::class.java)!!.graphQLRepository()
        handler.request({ repository.mutate(CreateSSOTokenMutation()) }) { result ->
            val token = result.getOrNull()?.data?.createSSOToken
            if (token == null) {
                Log.w(TAG, "no sso token: ${result.exceptionOrNull() ?: result.getOrNull()?.errors}")
                return@request
            }
            agentRepository.ngpStoreApi().writeSsoStore(NgpStoreApi.NgpSsoStoreBlob(token, context.packageName, System.currentTimeMillis()))
        }
    }

    private companion object {
        const val TAG = "nf_ssoTokenManager"
    }
}
