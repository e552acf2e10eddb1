package com.netflix.mediaclient.ui.auth.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.netflix.nfgsdk.R

/**
 * Clears the email error once the user edits the field, and switches the form between email and
 * phone number entry when the input turns from one into the other.
 */
class EmailTextWatcher(private val loginFragment: LoginDialogFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        loginFragment.emailError?.visibility = View.GONE
        loginFragment.emailContainer?.setBackgroundResource(R.drawable.login_input_background)
        val phoneShown = loginFragment.countryFlagPicker?.visibility == View.VISIBLE
        if (loginFragment.isValidPhoneInput(s?.toString() ?: "")) {
            // Only on the switch, so a country picked for this number is kept while typing.
            if (!phoneShown) loginFragment.switchToPhoneNumberUI()
        } else if (phoneShown) {
            loginFragment.switchToEmailUI()
        }
    }
}
