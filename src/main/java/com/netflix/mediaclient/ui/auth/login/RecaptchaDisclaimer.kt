package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.netflix.nfgsdk.R

/**
 * The notice that sign-in is checked by reCAPTCHA: a short text with a "learn more" link that
 * expands it into the full disclaimer.
 */
class RecaptchaDisclaimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Told when the full disclaimer is shown. */
    fun interface OnExpandListener {
        fun onExpand()
    }

    var onExpandListener: OnExpandListener? = null

    init {
        movementMethod = LinkMovementMethod.getInstance()
        setupClickableLearnMore()
    }

    /** Shows the short text followed by the clickable "learn more". */
    fun setupClickableLearnMore() {
        val learnMore = context.getString(R.string.login_recaptcha_learn_more)
        val text = SpannableStringBuilder(context.getString(R.string.login_recaptcha_disclaimer)).append(' ')
        val start = text.length
        text.append(learnMore)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                expand()
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(text)
    }

    private fun expand() {
        text = context.getString(R.string.login_recaptcha_disclaimer_full)
        onExpandListener?.onExpand()
    }
}
