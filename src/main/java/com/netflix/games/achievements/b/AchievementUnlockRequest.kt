/*
 * Sends one unlock mutation for a batch of achievement entries of a profile and turns the reply
 * into outcomes. resolveUnlocks builds an alertSender per entry, passes them in getSession to
 * graphQLRepository.mutate, then hands the ngpAchievement_unlock list to parseResponse.
 * parseResponse matches each result to an entry by __typename and name. Success results also
 * update that AchievementEntry in place, so callers see the new lock state on the objects they
 * passed in. A missing profile, a caught ApolloException or an empty reply makes every entry a
 * Failure.
 */
package com.netflix.games.achievements.b

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.ParseError
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.LockState
import com.netflix.nfgsdk.internal.graphql.d.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.b.Logger
import com.netflix.nfgsdk.internal.graphql.data.b.alertSender
import com.netflix.nfgsdk.internal.graphql.data.b.dumpExlusiveSessions
import com.netflix.nfgsdk.internal.graphql.data.b.isDisabled
import com.netflix.nfgsdk.internal.graphql.data.getSession

internal class AchievementUnlockRequest(
    private val profileGuid: String?,
    private val achievementsToUnlock: List<AchievementEntry>,
    private val graphQLRepository: NoConnectionError
) {

    /**
     * With a null profileGuid no request is made and every entry fails; an empty input list then
     * gives an empty result.
     */
    suspend fun resolveUnlocks(): List<AchievementRepository.AchievementOutcome> {
        if (profileGuid == null) {
            return buildErrors(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED, achievementsToUnlock, null)
        }
        // Entries without an unlockRequestUuid are still sent, with ParseError.randomUuid() in
        // its place.
        val alerts = achievementsToUnlock.map { entry ->
            alertSender(entry.name, entry.unlockRequestUuid ?: ParseError.randomUuid())
        }
        return try {
            val response: ApolloResponse<getSession.AuthFailureError> = graphQLRepository.mutate(
                getSession(alerts),
                com.netflix.mediaclient.d.b.a.d.NoConnectionError.NORMAL,
                profileGuid,
            )
            // A null data gives a null list, which parseResponse treats as the empty case.
            response.data?.ngpAchievement_unlock().parseResponse()
        } catch (e: ApolloException) {
            // Only ApolloException is caught: ApolloNetworkException maps to ERROR_NETWORK, any
            // other subtype to ERROR_INTERNAL, and other exceptions reach the caller.
            when (e) {
                is ApolloNetworkException -> errorEntries(AchievementStatus.ERROR_NETWORK, achievementsToUnlock)
                else -> errorEntries(AchievementStatus.ERROR_INTERNAL, achievementsToUnlock)
            }
        }
    }

    private fun errorEntries(
        status: AchievementStatus,
        list: List<AchievementEntry>,
    ): List<AchievementRepository.AchievementOutcome> =
        buildErrors(status, list, null)

    private fun buildErrors(
        status: AchievementStatus,
        list: List<AchievementEntry>,
        detail: String?,
    ): List<AchievementRepository.AchievementOutcome> =
        list.map { entry ->
            AchievementRepository.AchievementOutcome.Failure(status, entry, detail)
        }

    /**
     * Results whose __typename matches none of the three handled types, or whose entry is not
     * found, are dropped by mapIndexedNotNull. For example, three entries with one unrecognised
     * result give two outcomes.
     */
    private fun List<getSession.JSONException>?.parseResponse():
        List<AchievementRepository.AchievementOutcome> {
        val result = this
        return if (result.isNullOrEmpty()) {
            buildErrors(AchievementStatus.ERROR_UNAVAILABLE, achievementsToUnlock, null)
        } else {
            with(result) {
                mapIndexedNotNull { index, result ->
                    when (result.__typename()) {
                        Logger.State.NoConnectionError.type().name -> {
                            val response = result.onNGPAchievement_UnlockSuccess()?.achievementName()
                            result.onNGPAchievement_UnlockSuccess()?.let { remote ->
                                val entry = achievementsToUnlock.findEntry(response)
                                if (entry != null && entry.name == remote.achievementName()) {
                                    // Written into the shared entry before Success wraps it, so
                                    // the caller's list changes even if the outcome is ignored.
                                    entry.remoteUnlockTimestamp =
                                        ParseError.parseRfc3339(remote.unlockedAt().toString())
                                    entry.isLocked = LockState.UNLOCKED.isLocked()
                                    entry.isAwaitingUnlock = false
                                    AchievementRepository.AchievementOutcome.Success(entry)
                                } else {
                                    null
                                }
                            }
                        }

                        // The entry is chosen by the result's position: result 2 maps to
                        // achievementsToUnlock[2]. findEntry then returns the first entry with
                        // that name when names repeat.
                        isDisabled.NetworkError.type().name ->
                            achievementsToUnlock.findEntry(achievementsToUnlock[index].name)?.let { entry ->
                                AchievementRepository.AchievementOutcome.Failure(
                                    AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                                    entry,
                                    result.onNGPAchievement_UnknownAchievementError()?.message(),
                                )
                            }

                        dumpExlusiveSessions.JSONException.type().name ->
                            achievementsToUnlock.findEntry(achievementsToUnlock[index].name)?.let { entry ->
                                AchievementRepository.AchievementOutcome.Failure(
                                    AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT,
                                    entry,
                                    result.onNGPAchievement_ArchivedAchievementError()?.message(),
                                )
                            }

                        else -> null
                    }
                }
            }
        }
    }

    /**
     * Matches by exact name; a null name matches nothing because entry names are non-null.
     */
    private fun List<AchievementEntry>.findEntry(name: String?): AchievementEntry? =
        this.firstOrNull { it.name == name }

    companion object
}
