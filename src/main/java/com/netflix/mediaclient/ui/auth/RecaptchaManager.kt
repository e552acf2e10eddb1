package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.os.SystemClock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.stub.recaptcha.RecaptchaClient

/**
 * Gets a reCAPTCHA token for a sign-in, with the site key and timeout of the login configuration.
 * The callback always runs, with an error in place of the token when there is none, so the
 * sign-in goes ahead either way.
 */
class RecaptchaManager(private val activity: Activity) {

    /** How long getting the token took (ms), the token, and why there is none. */
    class RecaptchaResponse(val responseTime: Long, val token: String?, val error: String?)

    interface RecaptchaResponseCallback {
        fun onRecaptchaResponse(recaptcha: RecaptchaResponse)
    }

    fun canDoRecaptcha(): Boolean = !activity.isFinishing && RecaptchaClient.isAvailable(activity)

    fun getRecaptcha(callback: RecaptchaResponseCallback) {
        val start = SystemClock.elapsedRealtime()
        val respond = { token: String?, error: String? ->
            callback.onRecaptchaResponse(RecaptchaResponse(SystemClock.elapsedRealtime() - start, token, error))
        }
        if (!canDoRecaptcha()) {
            respond(null, "recaptcha unavailable")
            return
        }
        NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, object : AgentReadyListener<UserAgent> {
            override fun onReady(agent: UserAgent) {
                agent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
                    override fun onNgpLoginConfig(data: NgpLoginConfigurationQuery.Data?, status: Status) {
                        val recaptcha = data?.ngpLoginConfiguration?.recaptchaConfiguration
                        if (recaptcha == null) {
                            Log.i(TAG, "no recaptcha configuration: $status")
                            respond(null, "recaptcha not configured")
                            return
                        }
                        RecaptchaClient(recaptcha.siteKey).execute(LOGIN_ACTION, recaptcha.timeoutMs.toLong()) {
                            respond(it.token, it.error)
                        }
                    }
                })
            }

            override fun onFailed() {
                respond(null, "user agent not ready")
            }
        })
    }

    companion object {
        private const val TAG = "RecaptchaManager"
        private const val LOGIN_ACTION = "login"
    }
}
