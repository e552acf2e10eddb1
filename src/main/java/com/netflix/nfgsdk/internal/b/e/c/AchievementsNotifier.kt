package com.netflix.nfgsdk.internal.b.e.c

import android.app.Activity
import android.app.Application
import android.content.Context
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.android.app.ServerError
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.netflix.mediaclient.android.app.ParseError as VisibilityProvider
import com.netflix.nfgsdk.internal.b.e.a.ParseError as AchievementsUi
import com.netflix.nfgsdk.internal.b.e.c.c.AchievementNotificationPopup as AchievementsPopup

/**
 * Handles displaying achievements. This class:
 * - Creates a popup to display 1 or more achievements
 * - Batches multiple achievements into one popup
 * - Shows pending achievements again when the popup is dismissed
 * - Manages showing and hiding the UI when its activity is in the background
 */
class AchievementsNotifier : AchievementsUi {

    private val pendingAchievements = PendingAchievements()
    /**
     * Set when the popup reports more than one id, and cleared on dismiss and reset. While it is
     * set, new achievements are only recorded by id and not shown.
     */
    private var multipleAchievements: Boolean = false
    private var activityRef: WeakReference<Activity>? = null
    private var popup: AchievementsPopup? = null
    private var popupJob: Job? = null

    // Monitors app state to ensure an activity is available before showing notifications
    private val lifecycleCallbacks = object : ServerError() {
        // Tears down the previous activity's popup and delayed show before attaching to the
        // resumed activity.
        override fun onActivityResumed(activity: Activity) {
            reset()
            attachToActivity(activity)
        }

        // Pausing any other activity leaves the current popup alone.
        override fun onActivityPaused(activity: Activity) {
            if (activityRef?.get() == activity) {
                reset()
            }
        }
    }

    override fun attach(context: Context, visibilityProvider: VisibilityProvider) {
        (context.applicationContext as Application)
            .registerActivityLifecycleCallbacks(lifecycleCallbacks)
        attachToActivity(visibilityProvider.gameActivity())
    }

    override fun showAchievements(achievements: List<Achievement>) {
        if (multipleAchievements) {
            // Recording these ids also makes takePendingAchievements discard these achievements
            // later.
            val ids = achievements.map { it.achievementId }
            pendingAchievements.addIds(ids)
            // Only pass the ids to the achievements repo and don't change the UI
            com.netflix.games.achievements.ParseError.isInstanceAvailable
            val repo: AchievementsRepo = com.netflix.games.achievements.uiInfra.c.AchievementsRepoImpl(
                com.netflix.games.achievements.NoConnectionError.currentInstance()
            )
            repo.markNotified(ids)
        } else {
            pendingAchievements.addAchievements(achievements)
            showPending()
        }
    }

    fun attachToActivity(activity: Activity) {
        // The activity is held weakly so the notifier does not keep it alive. A different activity
        // drops the cached popup so a new one is built.
        if (activityRef?.get() != activity) {
            activityRef = WeakReference(activity)
            popup = null
        }
        // If the activity pauses within 500 ms, reset cancels this job and nothing is shown.
        popupJob = CoroutineScope(Dispatchers.Main).launch {
            // Short delay before showing pending achievements
            delay(500L)
            showPending()
        }
    }

    private val showAchievements: (List<String>) -> Unit = { achievementIds: List<String> ->
        activityRef?.get()?.also {
            AchievementsActivity.startAchievementsActivity(it, achievementIds)
        }
    }

    /**
     * Entries whose ids were already recorded are discarded here. Without a live activity the rest
     * stay pending until one is attached.
     */
    private fun showPending() {
        val achievements = pendingAchievements.takePendingAchievements()
        if (achievements.isEmpty()) {
            return
        }
        val activity = activityRef?.get() ?: return

        getPopup(activity.applicationContext).showNotifications(
            activity,
            achievements,
            onAchievementsReceived,
            onDismissed,
            showAchievements
        )
    }

    // Called when achievements are received from this activity to start batching
    private val onAchievementsReceived: (List<String>) -> Unit = { ids: List<String> ->
        multipleAchievements = ids.size > 1
        pendingAchievements.addIds(ids)
        // Pass the ids to the achievements repo
        com.netflix.games.achievements.uiInfra.c.ParseError.JSONException.achievementsRepo().markNotified(ids)
    }

    // Called when the popup is dismissed; shows any achievements still pending
    private val onDismissed: () -> Unit = {
        multipleAchievements = false
        showPending()
    }

    fun reset() {
        multipleAchievements = false
        popupJob?.cancel()
        popupJob = null
        popup?.dismiss()
        popup = null
    }

    // Get or create the popup
    private fun getPopup(context: Context): AchievementsPopup =
        popup ?: AchievementsPopup(context.applicationContext).also {
            popup = it
        }
}
