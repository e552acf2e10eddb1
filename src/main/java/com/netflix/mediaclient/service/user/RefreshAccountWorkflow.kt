package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.NoConnectionError as CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.NoConnectionError as AccountData
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale as ProfileAvatarDimension
import com.netflix.nfgsdk.internal.graphql.data.dumpEvent as RefreshAccountQuery

/**
 * Fetches the account again, for profiles added, renamed or given a handle since sign-in. The
 * selected profile stays selected while the account still has it.
 */
class RefreshAccountWorkflow(private val userAgent: UserAgentImpl) {
    fun interface RefreshAccountCallback {
        fun onRefreshAccountDone(status: Status)
    }

    /** With notifyListeners, the listeners hear of the profile after a successful refresh. */
    fun refresh(callback: RefreshAccountCallback?, notifyListeners: Boolean) {
        val languages = userAgent.context.resources.getStringArray(com.netflix.nfgsdk.R.array.nf_game_supported_languages).toList()
        val query = RefreshAccountQuery(ProfileAvatarDimension.AVATAR_SIZE_320, languages)
        val repository = userAgent.graphQLRepository()
        userAgent.mainHandler.request({ repository.query(query) }) { result ->
            val response = result.getOrElse { return@request done(callback, failureStatus(it)) }
            val account = response.data?.account?.accountFields
            if (account == null) return@request done(callback, errorsStatus(response))
            userAgent.manager.setAccount(AccountData.from(account))
            if (notifyListeners) reinitForVppa.notifyProfileChange(userAgent.mainHandler, userAgent.statusListeners, true)
            done(callback, CommonStatus.OK)
        }
    }

    private fun done(callback: RefreshAccountCallback?, status: Status) {
        callback?.onRefreshAccountDone(status)
    }
}
