package com.netflix.mediaclient.ui.auth.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.netflix.nfgsdk.R

/**
 * Clears the password error, its background and its spoken error once the user edits the field.
 */
class PasswordTextWatcher(private val loginFragment: LoginDialogFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        loginFragment.passwordError?.visibility = View.GONE
        loginFragment.passwordContainer?.setBackgroundResource(R.drawable.login_input_background)
        loginFragment.passwordInput?.accessibilityDelegate = null
    }
}
