/*
 * Serves identity screens by fetching the user's profiles and by checking or setting a player
 * handle, each only once the platform reports the needed agent ready. Each method registers an
 * AgentReadyListener with NetflixPlatformProvider and does its work in onReady. The profile lookup
 * reports through a callback, while the two handle methods wrap the listener in suspendCoroutine
 * so callers suspend until a result arrives. Handle requests run on Dispatchers.IO. Both an
 * unavailable agent and a thrown exception resolve to a result carrying JSONException.Unknown
 * rather than propagating. The only shared state is the last profile seen by the profile lookup.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.NoConnectionError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.JSONException
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IdentityRepositoryImpl : IdentityRepository {
    /**
     * Written on each successful profile lookup from the agent; it stays null until the first
     * lookup succeeds.
     */
    private var currentProfile: UserProfile? = null

    /**
     * Reports through onResponse instead of returning. The status is OK whenever the agent becomes
     * ready, even with no profiles, and INIT_FAILED otherwise.
     */
    override fun getProfilesList(onResponse: (Status?, List<UserProfile>?,UserProfile?) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(GameUserManager::class.java, object : AgentReadyListener<GameUserManager> {
            override fun onReady(agent: GameUserManager) {
                val profiles = agent.allProfiles()?.toList()
                currentProfile = agent.currentProfile()
                // A null profile array becomes an empty list, so the OK path never hands callers a
                // null list.
                if (profiles != null) {
                    onResponse(NoConnectionError.OK, profiles, agent.currentProfile())
                } else {
                    onResponse(NoConnectionError.OK, emptyList(), currentProfile)
                }
            }
            override fun onFailed() {
                Log.e(TAG,"getProfilesList NetflixPlatformProvider registerAgentReadyListener failed")
                // Failure passes an empty list and a null current profile, and leaves
                // currentProfile unchanged.
                onResponse(NoConnectionError.INIT_FAILED, emptyList(), null)
            }
        })
    }

    /**
     * Suspends until one of the listener callbacks resumes the continuation, turning the callback
     * registration into a single returned result.
     */
    override suspend fun checkHandleAvailability (handle: String) : CheckHandleAvailabilityRequest.Result {
        return suspendCoroutine { cancellableContinuation ->
            NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, object : AgentReadyListener<UserAgent> {
                override fun onReady(agent: UserAgent) {
                    val request = CheckHandleAvailabilityRequest(agent, handle)
                    // A fresh IO scope keeps the network call off the listener's thread. The
                    // exception handler makes a throwing execute resolve to an Unknown result
                    // instead of leaving the caller suspended.
                    CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { coroutineContext, throwable ->
                        cancellableContinuation.resume(CheckHandleAvailabilityRequest.Result(JSONException.Unknown, null))
                    }).launch (block = {
                        val response = request.execute()
                        Log.d(TAG, "CheckHandleAvailabilityRequest $handle Response $response")
                        cancellableContinuation.resume(response)
                    })
                }
                override fun onFailed() {
                    Log.e(TAG, "checkHandleAvailability registerAgentReadyListener failed")
                    // An unavailable agent resumes with the same Unknown result as a thrown
                    // request, so callers cannot tell the two cases apart.
                    cancellableContinuation.resume(CheckHandleAvailabilityRequest.Result(JSONException.Unknown, null))
                }
            })
        }
    }

    /**
     * Follows the same suspend-and-resume path as checkHandleAvailability, but returns a
     * three-field result.
     */
    override suspend fun setHandle (handle: String) : SetHandleRequest.Result {
        return suspendCoroutine { cancellableContinuation ->
            NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, object : AgentReadyListener<UserAgent> {
                override fun onReady(agent: UserAgent) {
                    val request = SetHandleRequest(agent, handle)
                    // After execute, the agent's profiles are refreshed before the caller resumes;
                    // an exception from either step lands in the handler's Unknown result.
                    CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { coroutineContext, throwable ->
                        cancellableContinuation.resume(SetHandleRequest.Result(JSONException.Unknown, null, null))
                    }).launch (block = {
                        val response = request.execute()
                        Log.d(TAG, "CheckHandleAvailabilityRequest $handle Response $response")
                        agent.refreshProfiles(null)
                        cancellableContinuation.resume(response)
                    })
                }
                override fun onFailed() {
                    Log.e(TAG, "checkHandleAvailability registerAgentReadyListener failed")
                    cancellableContinuation.resume(SetHandleRequest.Result(JSONException.Unknown, null,null))
                }
            })
        }
    }

    companion object {
        /**
         * Tag passed to every Log call in this class.
         */
        const val TAG = "IdentityRepositoryImpl"
    }

}
