package com.netflix.mediaclient.ui.common

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A popup over the game's activity that takes no focus, so the game keeps its input. Subclasses supply
 * the content in [updateContentView].
 */
open class NetflixPopupWindow(context: Context) : PopupWindow(context) {

    /** Horizontal offset from the popup's screen position. */
    open var marginX: Int = 0

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Shows the popup over [activity] at [location]: 0 top start, 1 top end, 2 top center, 3 bottom
     * start, 4 bottom end, 5 bottom center. A popup already showing stays where it is.
     */
    fun show(activity: Activity, location: Int) {
        updateContentView(activity)
        showAtLocation(activity.window.decorView, GRAVITIES[location], marginX, 0)
    }

    /**
     * Sets the popup's content before it is shown.
     */
    open fun updateContentView(context: Context) {
    }

    private companion object {
        val GRAVITIES = intArrayOf(
            Gravity.TOP or Gravity.START,
            Gravity.TOP or Gravity.END,
            Gravity.TOP or Gravity.CENTER_HORIZONTAL,
            Gravity.BOTTOM or Gravity.START,
            Gravity.BOTTOM or Gravity.END,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        )
    }
}
