package com.netflix.mediaclient.ui.auth.login

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.netflix.nfgsdk.R

/**
 * Screen readers announce the too-short password error as the field's content and the field
 * label as its hint.
 */
class PasswordAccessibilityDelegate(private val loginFragment: LoginDialogFragment) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(view: View, accessibilityNodeInfo: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo)
        accessibilityNodeInfo.text = loginFragment.getString(R.string.label_password_inline_error)
        accessibilityNodeInfo.hintText = loginFragment.getString(R.string.login_password_label)
    }
}
