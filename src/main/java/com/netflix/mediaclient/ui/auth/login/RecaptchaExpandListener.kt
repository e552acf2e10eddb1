package com.netflix.mediaclient.ui.auth.login

import android.view.View

/**
 * While the full reCAPTCHA disclaimer is shown the sign-in form steps aside; the password login
 * button brings it back.
 */
class RecaptchaExpandListener(private val loginFragment: LoginDialogFragment) : RecaptchaDisclaimer.OnExpandListener {
    override fun onExpand() {
        loginFragment.emailContainer?.visibility = View.GONE
        loginFragment.passwordContainer?.visibility = View.GONE
        loginFragment.emailError?.visibility = View.GONE
        loginFragment.passwordError?.visibility = View.GONE
        loginFragment.loginButton?.visibility = View.GONE
        loginFragment.forgotPasswordButton?.visibility = View.GONE
        loginFragment.passwordLoginButton?.visibility = View.VISIBLE
    }
}
