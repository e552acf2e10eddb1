/*
 * Holds references to the six child views of an inflated profile row, so callers can fill them
 * without searching. Each is looked up once, when inflation ends, and the !! makes a layout that
 * lacks any of the ids fail there rather than later.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.netflix.nfgsdk.R

/**
 * The current profile at the top of the menu: avatar, name, PIN lock and the game handle row.
 */
class MenuProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Reading any of these lateinit fields before onFinishInflate has run throws. Only this view
     * assigns them.
     */
    lateinit var avatar: AvatarView
        private set
    lateinit var profileName: TextView
        private set
    lateinit var pinLock: View
        private set
    lateinit var profileHandleContainer: View
        private set
    lateinit var profileHandleIcon: ImageView
        private set
    lateinit var profileHandle: TextView
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        avatar = findViewById<AvatarView>(R.id.avatar)!!
        profileName = findViewById<TextView>(R.id.profile_name)!!
        pinLock = findViewById<View>(R.id.pin_lock)!!
        profileHandleContainer = findViewById<View>(R.id.profile_handle_container)!!
        profileHandleIcon = findViewById<ImageView>(R.id.profile_handle_icon)!!
        profileHandle = findViewById<TextView>(R.id.profile_handle)!!
    }
}
