/*
 * Vertical wrap-content container whose LayoutTransition animates notification views as they are
 * added and removed.
 */
package com.netflix.nfgsdk.internal.b.e.c.c

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class NotificationContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutTransition = LayoutTransition()
    }
}
