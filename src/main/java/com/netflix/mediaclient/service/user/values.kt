/*
 * Builds the password login mutation from LoginParams and sends it through the MSL agent's GraphQL
 * repository on the handler. A returned account goes through takeAccount before success is
 * reported. Every outcome passes through finish, which logs an analytics event and then calls the
 * caller's callback. A cause from the service is mapped to a status by statusOf.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import com.apollographql.apollo3.api.Optional
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SignInFailed
import com.netflix.cl.model.event.discrete.game.SignInSucceeded
import com.netflix.cl.model.game.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NoConnectionError as CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.NoConnectionError as AccountData
import com.netflix.mediaclient.util.init as PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.VolleyError as NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.b.NetworkError as AcquisitionRecaptchaResult
import com.netflix.nfgsdk.internal.graphql.data.b.removeContext as LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.b.removeExclusiveContext as LoginCredentials

/**
 * Password sign-in: the login id and password, with the reCAPTCHA outcome, for the account and its
 * profiles. A refused sign-in reports the service's cause: the unknown login id, wrong password and
 * unknown phone number as the shared statuses the sign-in screen knows, any other cause by name.
 */
class values(handler: Handler, userAgent: UserAgentImpl, mslAgent: com.netflix.mediaclient.service.msl.JSONException) :
    NetworkError(handler, userAgent, mslAgent) {

    /**
     * Hears the result of login; every outcome reaches it through finish.
     */
    fun interface ParseError {
        fun onLoginComplete(status: Status)
    }

    /**
     * Both the repository and the agent are read once, before the request goes out, and the reply
     * lambda uses them.
     */
    fun login(params: LoginParams, callback: ParseError) {
        val agent = this.userAgent
        val repository = this.mslAgent.graphQLRepository()
        Log.d(TAG, "${this.runName} login $params")
        // A null country code becomes an absent field through presentIfNotNull. The reCAPTCHA
        // token, error and duration are always present, so null values are sent as explicit nulls.
        // The duration in milliseconds is converted to Int with toInt.
        val mutation = NgpLoginMutation(
            LoginCredentials(params.userLoginId, params.password, Optional.presentIfNotNull(params.countryCode)),
            AcquisitionRecaptchaResult(
                token = Optional.present(params.recaptchaToken),
                error = Optional.present(params.recaptchaError),
                durationMs = Optional.present(params.recaptchaResponseTimeMs?.toInt())
            ),
            params.avatarDimension,
            params.supportedLanguages
        )
        // A thrown failure becomes a status through failureStatus.
        handler.request({ repository.mutate(mutation) }) { result ->
            val response = result.getOrElse { return@request finish(callback, failureStatus(it)) }
            val login = response.data?.ngpLogin
            val account = login?.onLoginSuccess?.account?.accountFields
            val cause = login?.onLoginFailure?.cause
            when {
                // The account is handed to takeAccount first. Success is reported only after it
                // calls onAccountTaken, and a failure there reaches the caller with takeAccount's
                // status.
                account != null -> this.takeAccount(AccountData.from(account), object : NetworkError.AuthFailureError {
                    override fun onFailure(status: Status) = finish(callback, status)

                    override fun onAccountTaken() {
                        // The logged-in flag is written and the SSO token published before OK is
                        // reported, so the caller sees a sign-in that is already stored.
                        PreferenceUtils.putBooleanPref(agent.context, "nf_user_status_loggedin", true)
                        agent.ssoManager.publishToken()
                        finish(callback, CommonStatus.OK)
                    }
                })
                // A login failure without a cause falls to the else branch and is handled as an
                // error reply.
                cause != null -> finish(callback, statusOf(cause))
                else -> finish(callback, errorsStatus(response))
            }
        }
    }

    private fun finish(callback: ParseError, status: Status) {
        Log.d(TAG, "${this.runName} done: $status")
        // Each outcome, including network failures, is logged as a password sign-in event,
        // succeeded or failed, before the callback runs.
        Logger.INSTANCE.logEvent(if (status.isSucceeded()) SignInSucceeded(AuthType.password) else SignInFailed(AuthType.password))
        callback.onLoginComplete(status)
    }

    /**
     * Example: INCORRECT_PASSWORD maps to the shared INCORRECT_PASSWORD status. Any cause not
     * listed becomes SERVER_ERROR with the cause's raw value as its message.
     */
    private fun statusOf(cause: LoginFailureCause): Status = when (cause) {
        LoginFailureCause.INCORRECT_USER_LOGIN_ID -> CommonStatus.UNRECOGNIZED_EMAIL
        LoginFailureCause.INCORRECT_PASSWORD -> CommonStatus.INCORRECT_PASSWORD
        LoginFailureCause.INCORRECT_PHONE_NUMBER -> CommonStatus.INCORRECT_PHONE_NUMBER
        else -> UserAgentStatus(StatusCode.SERVER_ERROR, cause.rawValue)
    }

    private companion object {
        const val TAG = "nf_userAgent_FlowPassword"
    }
}
