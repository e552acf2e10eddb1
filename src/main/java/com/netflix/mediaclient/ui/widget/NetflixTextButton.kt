/*
 * Defaults its style to the theme's buttonStyle, as a plain AppCompatButton does.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button that shows its text as written.
 */
class NetflixTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * Runs after the superclass has applied the XML and style attributes, so it overrides any
     * textAllCaps they set.
     */
    init {
        isAllCaps = false
    }
}
