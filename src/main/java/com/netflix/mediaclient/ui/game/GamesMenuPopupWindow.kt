package com.netflix.mediaclient.ui.game

import android.widget.PopupWindow

/**
 * The SDK menu shown over the game. At most one is shown at a time.
 */
object GamesMenuPopupWindow {
    private var shown: PopupWindow? = null

    /** Closes the menu that is shown, if any, e.g. when the user signs out. */
    @JvmStatic
    fun reset() {
        shown?.dismiss()
        shown = null
    }
}
