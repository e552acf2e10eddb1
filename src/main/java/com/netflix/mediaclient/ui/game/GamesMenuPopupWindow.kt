package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.nfgsdk.R

/**
 * The SDK's access button over the game: a small button in one corner of the game's window that
 * opens the menu. At most one is shown at a time.
 */
object GamesMenuPopupWindow {
    private var shown: PopupWindow? = null

    /**
     * Shows the button over the activity, in the corner the position names: 0 top left, 1 top
     * right, 2 bottom left, 3 bottom right. Nothing is shown while nobody is signed in.
     */
    @JvmStatic
    fun show(userAgent: UserAgent?, activity: Activity, position: Int) {
        reset()
        if (userAgent?.isUserLoggedIn != true) {
            Log.i(TAG, "no user signed in, no menu")
            return
        }
        val button = LayoutInflater.from(activity).inflate(R.layout.games_menu_button, null)
        val popup = PopupWindow(button, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        button.setOnClickListener {
            MenuActivity.startMenuSettingsActivity(activity)
        }
        shown = popup
        val anchor = activity.window.decorView
        // The game's window may not be attached yet; the button goes up once it is.
        anchor.post {
            if (shown === popup && !activity.isFinishing) {
                popup.showAtLocation(anchor, gravityOf(position), 0, 0)
            }
        }
    }

    /** Closes the button that is shown, if any, e.g. when the user signs out. */
    @JvmStatic
    fun reset() {
        shown?.dismiss()
        shown = null
    }

    private fun gravityOf(position: Int): Int = when (position) {
        0 -> Gravity.TOP or Gravity.START
        1 -> Gravity.TOP or Gravity.END
        2 -> Gravity.BOTTOM or Gravity.START
        else -> Gravity.BOTTOM or Gravity.END
    }

    private const val TAG = "nf_gamesMenu"
}
