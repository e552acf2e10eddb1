package com.netflix.mediaclient.service.msl

import com.google.gson.reflect.TypeToken
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.ParseError as ServiceAgent
import com.netflix.mediaclient.service.c.AuthFailureError as DataRequestSender
import com.netflix.mediaclient.service.user.a.JSONException as UserAgentWebCallBack
import com.netflix.mediaclient.util.init as PreferenceUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLRepositoryImpl

/**
 * The MSL agent: carries the platform's requests and keeps the MSL store, the credentials (access
 * tokens) of the profiles that were selected on this device. The request layer tells the user
 * agent, through its web callback, of a renewed token and of credentials the service rejects.
 */
class JSONException(clientContext: PlatformClientContext) : ServiceAgent(clientContext, emptyList()) {
    private lateinit var repository: MslGraphQLRepository
    private val store = HashMap<String, String>()
    private var webCallback: UserAgentWebCallBack? = null

    override fun initialize(agentRepository: com.netflix.mediaclient.service.AuthFailureError) {
        super.initialize(agentRepository)
        val sender = DataRequestSender(context)
        repository = MslGraphQLRepository(GraphQLRepositoryImpl(sender), sender, this)
        PreferenceUtils.getStringPref(context, PREF_STORE, null)?.let {
            store.putAll(platformClientContext().gson().fromJson<Map<String, String>>(it, STORE_TYPE))
        }
    }

    /** True when the MSL store holds credentials for the profile. */
    @Synchronized
    fun hasCredentials(profileGuid: String?): Boolean = profileGuid != null && store.containsKey(profileGuid)

    /** Forgets the credentials of every user; requests go out as nobody. */
    @Synchronized
    fun clearCredentials() {
        store.clear()
        save()
        repository.clearUser()
    }

    /** The GraphQL repository; its requests go out as the user it was last told. */
    override fun graphQLRepository(): MslGraphQLRepository = repository

    /** The profile's credentials, or null when the store holds none. */
    @Synchronized
    fun credentials(profileGuid: String?): String? = profileGuid?.let { store[it] }

    @Synchronized
    fun putCredentials(profileGuid: String, token: String) {
        store[profileGuid] = token
        save()
    }

    fun setWebCallback(callback: UserAgentWebCallBack) {
        webCallback = callback
    }

    internal fun onTokenRenewed(token: String) {
        mainHandler.post { webCallback?.onGamerAccessTokenRenewed(token) }
    }

    internal fun onCredentialsRejected(profileGuid: String) {
        Log.w(TAG, "credentials of $profileGuid rejected by the service")
        mainHandler.post { webCallback?.requestMslLogout() }
    }

    private fun save() {
        PreferenceUtils.putStringPref(context, PREF_STORE, platformClientContext().gson().toJson(store))
    }

    override fun name(): String = "msl"

    private companion object {
        const val TAG = "nf_msl"
        const val PREF_STORE = "nf_msl_store"
        val STORE_TYPE = object : TypeToken<Map<String, String>>() {}.type
    }
}
