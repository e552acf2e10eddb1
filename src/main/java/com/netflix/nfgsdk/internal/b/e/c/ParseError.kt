/*
 * Builds an achievements repository at construction and, once started, passes newly unlocked
 * achievement lists to a lazily created notifier while the player view is visible.
 * startNotifications attaches the notifier, starts observing after a delay, and registers a
 * visibility listener that restarts observing when the player becomes visible and cancels it when
 * hidden. The shared state is observeJob, guarded by @Synchronized on both the start and stop
 * paths, so each start replaces any earlier collecting job instead of adding another.
 */
package com.netflix.nfgsdk.internal.b.e.c

import android.content.Context
import android.util.Log
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

internal class ParseError {
    /**
     * Holds the single running collection job, or null while not observing; only
     * startObservingNotificationSource sets it and only stopObserving clears it.
     */
    private var observeJob: Job? = null

    private val achievementsRepo: AchievementsRepo

    /**
     * Created on first use by either notificationSource() or startNotifications(...), then reused.
     */
    private val notificationSourceLazy = lazy {
        AchievementsNotifier()
    }

    init {
        // Make sure the achievements UI object is initialized before the repository is built
        com.netflix.games.achievements.uiInfra.c.ParseError
        com.netflix.games.achievements.ParseError.isInstanceAvailable
        achievementsRepo = com.netflix.games.achievements.uiInfra.c.AchievementsRepoImpl(
            com.netflix.games.achievements.NoConnectionError.currentInstance()
        )
    }

    fun achievementsRepo(): AchievementsRepo = achievementsRepo

    /**
     * Returns the same notifier instance on every call, because the default lazy initializer is
     * synchronized and runs at most once.
     */
    fun notificationSource(): com.netflix.nfgsdk.internal.b.e.a.ParseError = notificationSourceLazy.value

    @Synchronized
    private fun stopObserving() {
        observeJob?.cancel()
        observeJob = null
    }

    fun startNotifications(visibilityProvider: com.netflix.mediaclient.android.app.ParseError, context: Context) {
        // Attaching before any collection starts means the notifier already has the context and
        // visibility provider when showAchievements is first called.
        notificationSourceLazy.value.attach(context, visibilityProvider)
        CoroutineScope(Dispatchers.IO).launch {
            // Waits 3000 ms on an IO thread before the first observation, independent of the
            // visibility listener registered below.
            delay(3000)
            startObservingNotificationSource()
        }
        visibilityProvider.addListener(object : com.netflix.mediaclient.android.app.ParseError.NoConnectionError {
            override fun onPlayerVisible(next: com.netflix.mediaclient.android.app.ParseError) {
                startObservingNotificationSource()
            }

            override fun onPlayerHidden(playerVisibilityProvider: com.netflix.mediaclient.android.app.ParseError) {
                stopObserving()
            }
        })
    }

    @Synchronized
    private fun startObservingNotificationSource() {
        // Cancelling first keeps repeated onPlayerVisible calls from leaving two collectors that
        // would each call showAchievements for the same list.
        observeJob?.cancel()
        observeJob = null
        observeJob = CoroutineScope(Dispatchers.IO).launch {
            // Equal consecutive lists are dropped and empty lists are skipped, so showAchievements on
            // the notification source only receives new, non-empty lists.
            achievementsRepo().allAchievements()
                .distinctUntilChanged()
                .filter { it.isNotEmpty() }
                .collect { unlockables ->
                    withContext(Dispatchers.Main) {
                         Log.d("*****", "startObservingNotificationSource: start")
                        unlockables.forEach { Log.d("*****", "startObservingNotificationSource: ${it.achievementId}") }
                        notificationSource().showAchievements(unlockables)
                    }
                }
        }
    }
}
