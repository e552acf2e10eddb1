package com.netflix.nfgsdk.internal.leaderboard.c

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardPage
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.nfgsdk.internal.graphql.data.fragment.send as EntryFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.Request as EntriesFields
import com.netflix.nfgsdk.internal.playeridentity.AuthFailureError as Player

/**
 * Turns leaderboard replies and failures into what the game gets.
 */
class ParseError {
    companion object NetworkError {
        /** The status a failed read reports. */
        fun statusOf(e: Exception): LeaderboardStatus =
            if (e is ApolloNetworkException) LeaderboardStatus.ERROR_NETWORK else LeaderboardStatus.ERROR_UNKNOWN

        /**
         * A page of entries, in the server's order, with the cursors of the pages before and
         * after it when there are such pages.
         */
        fun page(entries: EntriesFields.ResourceLocationType): LeaderboardPage {
            val pageInfo = entries.pageInfo.pageInfo
            return LeaderboardPage(
                entries.edges.map { entry(it.node.leaderboardEntry) },
                if (pageInfo.hasPreviousPage) pageInfo.startCursor else null,
                if (pageInfo.hasNextPage) pageInfo.endCursor else null,
            )
        }

        fun entry(entry: EntryFields): LeaderboardEntry {
            val user = entry.player.publicUser
            return LeaderboardEntry(
                Player(user.id, user.publicIdentity?.handle?.fullHandle),
                (entry.statValue as Number).toLong(),
                entry.rank,
                entry.position,
            )
        }
    }
}
