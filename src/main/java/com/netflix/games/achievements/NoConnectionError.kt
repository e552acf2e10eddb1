/*
 * Keeps the signed-in profile's achievements in step between a local entry store (achievementDb)
 * and a network client (achievementNetwork). When the platform reports that it is initialized, the
 * user agent is kept in currentUser, a profile listener is attached, and the current profile's
 * achievements are fetched and saved. Every later read or unlock is keyed by currentUser's current
 * profile GUID. Before initialization these calls return empty flows, zero counts or failure
 * results. Background work runs in this class's own coroutine scope.
 */
package com.netflix.games.achievements

import android.content.Context
import com.netflix.games.achievements.b.AchievementRepository
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.achievements.uiInfra.api.AchievementsDataSource
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.values
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class NoConnectionError private constructor(
    context: Context,
    private val platform: NetflixPlatform,
    private val achievementNetwork: AchievementRepository,
    achievementCl: com.netflix.mediaclient.c.JSONException,
    override val logger: com.netflix.games.b.NoConnectionError,
    override val coroutineContext: CoroutineContext,
    override val tag: String
) : JSONException, AchievementsDataSource, com.netflix.games.b.AuthFailureError,
    CoroutineScope {

    companion object {
        /**
         * Set to the most recently constructed service at the end of init, and null until one
         * exists.
         */
        private var instance: AchievementsDataSource? = null

        fun currentInstance(): AchievementsDataSource? = instance
    }

    /**
     * Public constructor that runs background work on Dispatchers.IO and uses a fixed tag for
     * every log line.
     */
    constructor(
        context: Context,
        platform: NetflixPlatform,
        achievementNetwork: AchievementRepository,
        achievementCl: com.netflix.mediaclient.c.JSONException,
        logger: com.netflix.games.b.NoConnectionError,
    ) : this(
        context,
        platform,
        achievementNetwork,
        achievementCl,
        logger,
        Dispatchers.IO,
        "nf_achievementServiceImpl"
    )

    /**
     * Built on first use, which happens only inside the initialization callback.
     */
    private val configHelper by lazy { com.netflix.nfgsdk.internal.b.e.c.ParseError() }
    private val achievementDb = com.netflix.games.achievements.db.NoConnectionError(context)

    @get:JvmName("ParseError")
    @set:JvmName("AuthFailureError")
    var currentUser: UserAgent? = null

    init {
        platform.addInitializationListener(object : values {
            override fun JSONException(agent: UserAgent) {
                // Set before the fetch below, because fetchAndInsertAchievements reads currentUser
                // when its background work finishes.
                currentUser = agent
                achievementDb.initDatabase()
                achievementNetwork.setUserAgent(agent)
                Log.d(tag, "NetflixPlatformListener onInitialized")
                agent.addListener(ProfileStatusListener(this@NoConnectionError))
                fetchAndInsertAchievements(agent.currentProfileGuid)
                configHelper.startNotifications(platform.agentRepository().playerVisibility(), context)
            }

            override fun JSONException(status: Status) {
                Log.e(tag, "NetflixPlatformListener onInitializationFailed $status")
            }

        })
        instance = this
    }

    override fun <A, X> mapMessage(
        result: com.netflix.games.AuthFailureError<out A, out X>,
        function: (X) -> String
    ): com.netflix.games.AuthFailureError<A, X> {
        // Calls the default body in com.netflix.games.b.AuthFailureError explicitly.
        return super<com.netflix.games.b.AuthFailureError>.mapMessage(result, function)
    }

    /**
     * Looks up the named entries for the current profile, sends them through the network client,
     * and saves every non-null entry that comes back. The work runs in the background and is still
     * pending when this returns. With no profile, no writes happen.
     */
    override fun markNotified(names: List<String>) {
        launch {
            val profileId = currentUser?.currentProfileGuid
            val updatedEntries: MutableList<AchievementEntry> = ArrayList()
            profileId?.let { guid ->
                val entries = achievementDb.getAchievementsByIds(guid, names)

                achievementNetwork.notifyAchievements(entries).forEach {
                    it.achievement?.let(updatedEntries::add)
                }

            }

            // Skips the write when nothing usable came back, for example when two names were
            // looked up and both results gave null.
            if (updatedEntries.isNotEmpty()) {
                achievementDb.insertAchievements(updatedEntries)
            }
        }
    }

    /**
     * Reads the profile once, at call time, so a later profile switch needs a new call to get that
     * profile's stream.
     */
    override fun allEntries(): Flow<List<AchievementEntry>> =
        currentUser?.currentProfileGuid?.let { profileId -> achievementDb.observeUnnotifiedAchievements(profileId) }
            ?: flowOf(emptyList())

    /**
     * Launches a network refresh and immediately returns the filtered stored flow through run on
     * the Job. The returned flow does not wait for the refresh to finish.
     */
    override fun filteredEntries(filter: AchievementFilter): Flow<List<AchievementEntry>> = launch {
        currentUser?.currentProfileGuid?.let {
            val result = achievementNetwork.syncAchievements(it)
            // Only an OK response is saved. Any other status leaves the stored entries as they
            // were.
            if (result.status == AchievementStatus.OK) {
                result.achievements?.let { entries -> achievementDb.insertAchievements(entries) }
            }
        }
    }.run {
        currentUser?.currentProfileGuid?.let { achievementDb.observeAchievements(it, filter) } ?: flowOf(emptyList())
    }

    /**
     * zip pairs one emission from each flow per count. Without a profile, the result is a single
     * count of 0 of 0.
     */
    override fun achievementCount(): Flow<AchievementCount> {
        return currentUser?.currentProfileGuid?.let { profileId ->
            achievementDb.observePendingCount(profileId).zip(achievementDb.observeAchievementCount(profileId)) { unlocked, total ->
                AchievementCount(unlocked, total)
            }
        } ?: flowOf(AchievementCount(0, 0))
    }

    /**
     * Fails if there is no profile or if the id is unknown in the store. Otherwise the entry is
     * marked, saved, and synced, and the result reflects what the network client returned.
     */
    override suspend fun unlockAchievementNow(id: String): UnlockAchievementResult {
        val profileId = currentUser?.currentProfileGuid ?: return UnlockAchievementResult.Failure(
            AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED,
            JSONException.AchievementImpl(id, false, true)
        )

        val entry = achievementDb.getAchievementsByIds(profileId, listOf(id)).firstOrNull() ?: return UnlockAchievementResult.Failure(
            AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
            JSONException.AchievementImpl(id, false, true)
        )

        // The entry is marked and saved before the sync, so it stays marked in the store even if
        // the sync below fails.
        entry.isAwaitingUnlock = true
        achievementDb.insertAchievement(entry)

        // Exactly one entry was sent, so only the first result is read.
        val syncResult = achievementNetwork.resolveOutcomes(listOf(entry)).first()
        val resultEntry = syncResult.achievement
        // Both conditions must hold. An OK status with a null entry still fails, and it reports
        // the sync's status.
        if (syncResult.status != AchievementStatus.OK || resultEntry == null) {
            return UnlockAchievementResult.Failure(syncResult.status, JSONException.AchievementImpl(id, false, true))
        }
        achievementDb.insertAchievement(resultEntry)

        achievementDb.logAchievements(profileId)

        return UnlockAchievementResult.Success(
            JSONException.AchievementImpl(
                resultEntry.name,
                resultEntry.isHidden,
                resultEntry.isLocked
            )
        )
    }

    /**
     * Unlocks without returning a result. It marks every stored match and then sends all of the
     * profile's entries awaiting unlock, so earlier failed unlocks are retried. With no profile it
     * returns silently. With no match it still logs and calls logAchievements(profileId).
     */
    override suspend fun unlockAchievement(id: String) {
        val profileId = currentUser?.currentProfileGuid ?: return

        val status = AchievementStatus.OK

        val foundEntries = achievementDb.getAchievementsByIds(profileId, listOf(id))
        if (foundEntries.isNotEmpty()) {
            foundEntries.forEach {
                it.isAwaitingUnlock = true
            }

            achievementDb.insertAchievements(foundEntries)
            val profileEntries = achievementDb.getAchievementsOrdered(profileId)
            val result = achievementNetwork.resolveOutcomes(profileEntries)

            // Keeps only results with OK status and a non-null entry, and writes only if at least
            // one remains.
            result.filter {
                it.status == AchievementStatus.OK
            }.mapNotNull {
                it.achievement
            }.takeIf(List<AchievementEntry>::isNotEmpty)?.let { achievementDb.insertAchievements(it) }
        }

        logger.debug(tag, "unlockAchievement $id, status:$status")

        achievementDb.logAchievements(profileId)
    }

    /**
     * Refreshes from the network and saves only on OK. It then reads the store either way, so a
     * network failure still returns stored data as Success.
     */
    override suspend fun getAchievements(): GetAchievementsResult {
        val profileId = currentUser?.currentProfileGuid ?: return GetAchievementsResult.Failure(
            AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED
        )

        achievementNetwork.syncAchievements(profileId).let {
            if (it.status == AchievementStatus.OK) {
                it.achievements?.let { entries -> achievementDb.insertAchievements(entries) }
            }
        }

        val entries = achievementDb.getAchievements(profileId)
        val data = entries.map {
            JSONException.AchievementImpl(
                it.name,
                it.isHidden,
                it.isLocked
            )
        }

        achievementDb.logAchievements(profileId)

        return GetAchievementsResult.Success(data)
    }

    /**
     * Removes stored entries for profiles that are no longer on the account, and returns early if
     * the user or the user's profile list is missing. For example, with account profiles {A, B}
     * and stored profiles {A, C}, only C's entries are deleted.
     */
    internal suspend fun cleanupAchievementsFromOldAccount() {
        logger.debug(tag, "cleanupAchievementsFromOldAccount")
        val user = currentUser ?: return
        val profileGuids = user.allProfiles?.asSequence()?.map {
            it.profileGuid
        }?.toSet() ?: return

        val profileGuidsInDb = achievementDb.getProfileGuids()

        val deletedEntries = mutableListOf<AchievementEntry>()
        profileGuidsInDb.forEach { profileGuid ->
            if (!profileGuids.contains(profileGuid)) {
                val profileEntries = achievementDb.getAchievements(profileGuid)
                logger.debug(
                    tag,
                    "Deleting ${profileEntries.size} stat entries for profile $profileGuid"
                )
                deletedEntries.addAll(profileEntries)
            }
        }

        if (deletedEntries.isEmpty()) {
            logger.debug(tag, "cleanupAchievementsFromOldAccount: nothing to delete")
            return
        }

        // All stale entries are removed in a single call.
        achievementDb.updateEntries(deletedEntries)
        logger.debug(
            tag,
            "cleanupAchievementsFromOldAccount: deleted ${deletedEntries.size} stats"
        )

    }

    /**
     * A null profile only produces a log line. Otherwise the fetch runs in the background, and its
     * result is saved only on OK.
     */
    internal fun fetchAndInsertAchievements(profileId: String?) {
        logger.debug(tag, "fetchAndInsertAchievements profileId:$profileId")
        profileId?.let {
            launch {
                achievementNetwork.syncAchievements(it).let { result ->
                    if (result.status == AchievementStatus.OK) {
                        result.achievements?.let { entries -> achievementDb.insertAchievements(entries) }
                    }
                }

                // Reads currentUser rather than the argument, so it uses whichever profile is
                // current when the fetch finishes.
                achievementDb.logAchievements(currentUser?.currentProfileGuid)
            }
        }
    }
}
