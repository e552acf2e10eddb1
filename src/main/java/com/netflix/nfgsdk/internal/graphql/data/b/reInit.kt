/*
 * Describes the Apollo union type NGPLeaderboard_EntryOutcome with two members, Entry.type and
 * EntryNotFoundError.type, read as properties rather than called.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class reInit {
  companion object EntryOutcome {
    private val entryOutcomeValue: UnionType = UnionType(
      name = "NGPLeaderboard_EntryOutcome",
      Entry.type,
      EntryNotFoundError.type,
    )

    fun outcomeType(): UnionType = entryOutcomeValue
  }
}
