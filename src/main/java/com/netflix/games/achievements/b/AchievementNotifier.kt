/*
 * Reports a batch of achievement entries to the backend as read and turns the reply into one
 * outcome list. sendNotifications builds one input per entry, sends a single mutation with the
 * profile guid through the injected repository, and passes the returned items to parseResults. A
 * missing profile, a thrown request exception or an empty reply becomes a Failure for every entry
 * via buildOutcomes. On success parseResults changes the AchievementEntry objects themselves, so
 * the caller's list sees the new timestamp and state.
 */
package com.netflix.games.achievements.b

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.nfgsdk.internal.graphql.d.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.b.MarkAsReadSuccess
import com.netflix.nfgsdk.internal.graphql.data.b.endSession
import com.netflix.nfgsdk.internal.graphql.data.b.isDisabled
import com.netflix.nfgsdk.internal.graphql.data.b.startSession
import com.netflix.nfgsdk.internal.graphql.data.send

internal class AchievementNotifier(
    private val profileGuid: String?,
    private val achievementsToNotify: List<AchievementEntry>,
    private val graphQLRepository: NoConnectionError,
) {
    /** Sends the achievements to the backend via the send mutation and maps the response to outcomes. */
    suspend fun sendNotifications(): List<AchievementRepository.AchievementOutcome> {
        // Without a profile no request is made, and each entry gets
        // ERROR_USER_PROFILE_NOT_SELECTED, so the result has as many items as the input.
        if (profileGuid == null) {
            return buildOutcomes(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED, achievementsToNotify)
        }
        // An entry without a notificationRequestUuid gets a fresh value from
        // ParseError.randomUuid(). That value is not stored on the entry, so resending the same
        // entry sends a different id.
        val achievementInputs = achievementsToNotify.map { endSession(it.name, it.notificationRequestUuid ?: com.netflix.games.achievements.ParseError.randomUuid()) }
        val mutation = send(achievementInputs)
        // An ApolloNetworkException maps to ERROR_NETWORK and any other ApolloException to
        // ERROR_INTERNAL, for all entries alike. The return inside the catch leaves the method at
        // once.
        val response = try
        { graphQLRepository.mutate(mutation, com.netflix.mediaclient.d.b.a.d.NoConnectionError.NORMAL, profileGuid)
        } catch (exception: ApolloException) {
            return if (exception is ApolloNetworkException) {
                outcomesWithStatus(AchievementStatus.ERROR_NETWORK, achievementsToNotify)
            } else {
                outcomesWithStatus(AchievementStatus.ERROR_INTERNAL, achievementsToNotify)
            }
        }
        // Reading and parsing the response is guarded with the same exception-to-status mapping as
        // the request.
        return try {
            val results = response.data?.ngpAchievement_unlockedMarkAsRead()
            parseResults(results)
        } catch (exception: ApolloException) {
            if (exception is ApolloNetworkException) {
                outcomesWithStatus(AchievementStatus.ERROR_NETWORK, achievementsToNotify)
            } else {
                outcomesWithStatus(AchievementStatus.ERROR_INTERNAL, achievementsToNotify)
            }
        }
    }
    
    private fun parseResults(
        results: List<send.ParseError>?
        ): List<AchievementRepository.AchievementOutcome> {
            // A null data block and an empty list are both treated as ERROR_UNAVAILABLE for every
            // entry, not as zero results.
            if (results.isNullOrEmpty()) {
                return buildOutcomes(AchievementStatus.ERROR_UNAVAILABLE, achievementsToNotify)
            }
            // Items are dispatched on their GraphQL __typename. An item matching none of the three
            // branches adds nothing, so the result can hold fewer outcomes than entries sent.
            return buildList {
                results.forEachIndexed { index, item -> when { 
                    item.__typename() == MarkAsReadSuccess.type.name -> { val data = item.onNGPAchievement_MarkAsReadSuccess()
                        // Success items are matched by achievement name, not by position, and take
                        // the first entry with that name.
                        val achievementEntry = achievementsToNotify.firstOrNull { it.name == data?.achievementName() }
                            if (data != null && achievementEntry != null && achievementEntry.name == data.achievementName()) {
                                // readAt is turned into text and parsed as RFC 3339, then stored
                                // with the NOTIFIED state directly on the shared entry.
                                achievementEntry.remoteNotificationTimestamp = com.netflix.games.achievements.ParseError.parseRfc3339(data.readAt().toString());
                                achievementEntry.notificationState = com.netflix.games.achievements.db.NotificationState.NOTIFIED;
                                add(AchievementRepository.AchievementOutcome.Success(achievementEntry))
                            }
                        }
                    item.__typename() == isDisabled.NetworkError.type().name -> { 
                        // Error results are matched to the sent achievements by position
                        val achievementId = achievementsToNotify[index].name
                        val message = item.onNGPAchievement_UnknownAchievementError()?.message()
                        // find maps the name back to the first entry carrying it. With duplicate
                        // names, the outcome therefore points at that first entry rather than at
                        // the one at index.
                        val achievementEntry = achievementsToNotify.find { it.name == achievementId }
                        achievementEntry?.let {
                            add(
                                AchievementRepository.AchievementOutcome.Failure(
                                    AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                                    it,
                                    message,
                                ))
                        }
                    }
                    // Locked-achievement items use the same positional lookup but report
                    // ERROR_ARCHIVED_ACHIEVEMENT with the server message, which may be null.
                    item.__typename() == startSession.AuthFailureError.type().name -> {
                        val achievementId = achievementsToNotify[index].name
                        val message = item.onNGPAchievement_AchievementLockedError()?.message()
                        val achievementEntry = achievementsToNotify.find { it.name == achievementId }
                        achievementEntry?.let { 
                            add( 
                                AchievementRepository.AchievementOutcome.Failure(
                                    AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT,
                                    it,
                                    message,
                                ))}
                    }
                }}
            }
        }
        companion object {
    /** Creates a failure outcome for every achievement in the list. */
        private fun outcomesWithStatus(
            status: AchievementStatus,
            entries: List<AchievementEntry>,
            ) 
            = buildOutcomes(status, entries)
            
    /** Creates a failure outcome for every achievement in the list with an optional error message. */
        private fun buildOutcomes(
            status: AchievementStatus,
            entries: List<AchievementEntry>,
            errorMessage: String? = null,
        ): List<AchievementRepository.AchievementOutcome> = entries.map { entry ->
            AchievementRepository.AchievementOutcome.Failure(status, entry, errorMessage)
        }
    }
}
