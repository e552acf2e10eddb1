/*
 * Sends an SSO login mutation with the token, avatar size 320, the supported languages and the
 * locale. The reply is turned into a callback call: onAccount with the account converted to
 * AccountData, or onFailure with a status. A request that throws, a refusal and a reply with
 * neither branch each go to onFailure.
 */
package com.netflix.mediaclient.service.user.e

import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgentStatus
import com.netflix.mediaclient.service.user.errorsStatus
import com.netflix.mediaclient.service.user.failureStatus
import com.netflix.mediaclient.service.user.request
import com.netflix.mediaclient.service.webclient.model.leafs.NoConnectionError as AccountData
import com.netflix.nfgsdk.internal.graphql.d.NoConnectionError as GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale as ProfileAvatarDimension
import com.netflix.nfgsdk.internal.graphql.data.b.MobileConnection as SSOLoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext as NgpSSOLoginMutation

/**
 * Trades a single sign-on token for the account it signs in. A token the service calls invalid
 * fails with CONSUME_SSO_TOKEN_INVALID, any other refusal with CONSUME_SSO_TOKEN_FAILURE, each
 * with the service's message. The callback is called on the main thread.
 */
class JSONException(
    private val ssoToken: String,
    private val locale: String?,
    private val repository: GraphQLRepository,
    private val supportedLanguages: List<String>?,
    private val callback: AuthFailureError
) {
    /**
     * Receives the outcome of send; on a reply, the branches below call one of its two methods.
     */
    interface AuthFailureError {
        fun onFailure(status: Status)

        fun onAccount(data: AccountData)
    }

    fun send() {
        // The avatar size is fixed here and is not chosen by the caller; the languages and locale
        // may be null.
        val mutation = NgpSSOLoginMutation(ssoToken, ProfileAvatarDimension.AVATAR_SIZE_320, supportedLanguages, locale)
        // The handler is built on the main looper, so the reply lambda runs on the main thread
        // whatever thread calls send.
        Handler(Looper.getMainLooper()).request({ repository.mutate(mutation) }) { result ->
            val response = result.getOrElse { return@request callback.onFailure(failureStatus(it)) }
            val login = response.data?.ngpSSOLogin
            // The account is reached through a chain of nullable fields, so a success reply that
            // lacks the account fields falls through to the failure checks.
            val account = login?.onNGPSSOLoginSuccess?.account?.accountFields
            val failure = login?.onNGPSSOLoginFailure
            when {
                account != null -> callback.onAccount(AccountData.from(account))
                // Only the TOKEN_INVALID cause maps to CONSUME_SSO_TOKEN_INVALID. Any other cause
                // maps to CONSUME_SSO_TOKEN_FAILURE, and its name is used as the message when no
                // localized string came.
                failure != null -> callback.onFailure(
                    UserAgentStatus(
                        if (failure.cause == SSOLoginFailureCause.TOKEN_INVALID) StatusCode.CONSUME_SSO_TOKEN_INVALID
                        else StatusCode.CONSUME_SSO_TOKEN_FAILURE,
                        failure.localizedString?.value ?: failure.cause.name
                    )
                )
                else -> callback.onFailure(errorsStatus(response))
            }
        }
    }
}
