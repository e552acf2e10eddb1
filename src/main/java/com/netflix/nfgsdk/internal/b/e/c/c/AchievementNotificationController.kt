/*
 * Shows one achievement notification at a time inside a container for three seconds. show starts a
 * coroutine on the main dispatcher, builds either a single-achievement view or a batch view, adds
 * it, reports the achievement ids, waits, then removes the view and signals completion. clear
 * cancels the stored job and empties the container. Both view kinds pass every achievement id in
 * the list to the click callback.
 */
package com.netflix.nfgsdk.internal.b.e.c.c

import android.view.View
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private fun AchievementNotificationController.createNotificationView(
    achievements: List<Achievement>,
    clickCallback: (List<String>) -> Unit
): View {
    // One achievement gets its localized title plus a fixed description, while two or more get one
    // batch view with a fixed batched title; an empty list never gets here because show returns
    // first.
    return if (achievements.size == 1) {
        val achievement: Achievement = achievements[0]
        AchievementNotificationView(this.container.context).apply {
            setTitle(achievement.localizedTitle)
            setDesc(resources.getString(R.string.achievement_notification_description))
            setOnClickListener { view ->
                notifySingleClick(
                    clickCallback,
                    achievements,
                    view
                )
            }
        }
    } else
        NotificationBatchView(this.container.context).apply {
            setTitle(resources.getString(R.string.achievement_notification_batched_title))
            setOnClickListener { view -> notifyBatchClick(clickCallback, achievements, view) }
        }
}

private fun notifySingleClick(
    clickCallback: (List<String>) -> Unit,
    achievements: List<Achievement>,
    view: View
) {
    clickCallback(achievements.map { it.achievementId })
}

private fun notifyBatchClick(
    clickCallback: (List<String>) -> Unit,
    achievements: List<Achievement>,
    view: View
) {
    clickCallback(achievements.map { it.achievementId })
}

class AchievementNotificationController(
    val container: NotificationContainerLayout
) {
    /**
     * Holds the coroutine from the latest show call so clear can cancel it.
     */
    private var job: Job? = null

    fun clear() {
        job?.cancel()
        job = null
        container.removeAllViews()
    }

    fun show(
        achievements: List<Achievement>, notificationShowingCallback: (List<String>) -> Unit,
        notificationShownCallback: () -> Unit,
        clickCallback: (List<String>) -> Unit
    ) {
        // No coroutine is launched for an empty list, so no callbacks fire.
        if (achievements.isEmpty()) return

        job = CoroutineScope(Dispatchers.Main).launch {
            // The check runs inside the coroutine, so while a notification is on screen a new call
            // drops its achievements and fires none of its callbacks.
            if (container.childCount >= 1) return@launch

            val view = createNotificationView(achievements, clickCallback)
            container.addView(view)
            container.invalidate()
            notificationShowingCallback(achievements.map { it.achievementId })
            // If clear cancels the job during this delay, the removal and the shown callback below
            // are skipped; clear empties the container itself.
            delay(3000)
            container.removeView(view)
            notificationShownCallback()
        }
    }

    companion object

}
