/*
 * Popup window that hosts the controller's container as its content. showNotifications opens the
 * window and then passes the achievements and callbacks to the controller. dismiss also clears the
 * controller, so a pending three-second coroutine is cancelled and its view removed.
 */
package com.netflix.nfgsdk.internal.b.e.c.c

import android.app.Activity
import android.content.Context
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.common.NetflixPopupWindow

class AchievementNotificationPopup(context: Context) :
    NetflixPopupWindow(context) {

    override var marginX: Int = 0
    private val controller =
        AchievementNotificationController(NotificationContainerLayout(context.applicationContext))

    fun showNotifications(
        activity: Activity,
        achievements: List<Achievement>,
        notificationShowingCallback: (List<String>) -> Unit,
        notificationShownCallback: () -> Unit,
        clickCallback: (List<String>) -> Unit
    ) {
        // The window is shown before the controller adds a view to the container.
        this.show(activity, 2)
        controller.show(
            achievements,
            notificationShowingCallback,
            notificationShownCallback,
            clickCallback
        )
    }

    override fun dismiss() {
        super.dismiss()
        controller.clear()
    }

    /**
     * The container is set as the content only when none is set yet, so repeated updates keep the
     * same container instance.
     */
    override fun updateContentView(context: Context) {
        if (contentView == null) {
            contentView = controller.container
        }
    }

}
