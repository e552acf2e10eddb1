/*
 * Card view for a single achievement notification. It inflates its binding into itself, applies
 * equal padding on all sides, wrap-content layout params and a grey background. The setters write
 * the title and description text views and ignore null values.
 */
package com.netflix.nfgsdk.internal.b.e.c.c

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AuthFailureError

class AchievementNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: AuthFailureError =
        AuthFailureError.inflate(LayoutInflater.from(context), this)

    init {
        // The one padding dimension is applied to all four sides.
        resources.getDimensionPixelSize(R.dimen.achievement_notification_view_padding).apply {
            setPadding(this, this, this, this)
        }
        layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        setBackgroundColor(resources.getColor(R.color.grey17, context.theme))
    }

    fun setTitle(value: String?) {
        // A null title leaves the current text unchanged.
        value?.apply { binding.AuthFailureError.text = value }
    }

    fun setDesc(value: String?) {
        value?.apply {
            // A null description leaves the current text unchanged.
            binding.ParseError.text = value
        }
    }
}
