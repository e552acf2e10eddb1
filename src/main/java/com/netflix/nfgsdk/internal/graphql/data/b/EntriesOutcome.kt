/*
 * Declares the union NGPLeaderboard_EntriesOutcome, whose members are the EntriesConnection and
 * EntryNotFoundError objects.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class EntriesOutcome {
  companion object {
    val type: UnionType = UnionType("NGPLeaderboard_EntriesOutcome", EntriesConnection.type, EntryNotFoundError.type)
  }
}
