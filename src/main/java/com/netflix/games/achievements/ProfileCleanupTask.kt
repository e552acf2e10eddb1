/*
 * Removes stored achievements for profiles no longer on the account, then starts a fetch for the
 * current profile.
 */
package com.netflix.games.achievements

internal class ProfileCleanupTask(private val service: NoConnectionError) {
    suspend fun run() {
        service.cleanupAchievementsFromOldAccount()
        service.fetchAndInsertAchievements(service.currentUser?.currentProfileGuid)
    }
}
