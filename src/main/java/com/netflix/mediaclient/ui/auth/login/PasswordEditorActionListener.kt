/*
 * Turns the keyboard's done action or a hardware enter press on the password field into a form
 * submission.
 */
package com.netflix.mediaclient.ui.auth.login

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * The keyboard's done key on the password field submits the form.
 */
class PasswordEditorActionListener(private val loginFragment: LoginDialogFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the key-down half counts, so one press submits once; true consumes the action,
        // false leaves it to default handling.
        val enterPressed = event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
        if (actionId == EditorInfo.IME_ACTION_DONE || enterPressed) {
            loginFragment.submitLogin()
            return true
        }
        return false
    }
}
