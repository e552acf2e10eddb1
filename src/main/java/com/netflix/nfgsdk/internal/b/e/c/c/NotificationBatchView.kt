/*
 * Card view for a batch of achievements with a single title text. It shares the padding dimension
 * and grey background of the single-achievement view but sets no layout params of its own.
 */
package com.netflix.nfgsdk.internal.b.e.c.c

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.NoConnectionError

class NotificationBatchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: NoConnectionError =
        NoConnectionError.inflate(LayoutInflater.from(context), this)

    init {
        resources.getDimensionPixelSize(R.dimen.achievement_notification_view_padding).apply {
            setPadding(this, this, this, this)
        }
        setBackgroundColor(resources.getColor(R.color.grey17, context.theme))
    }

    /**
     * A null title is ignored and the current text stays.
     */
    fun setTitle(value: String?) {
        value?.apply {
            binding.NoConnectionError.text = value
        }
    }
}
