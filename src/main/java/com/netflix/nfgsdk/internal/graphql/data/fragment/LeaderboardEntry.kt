/*
 * Holds one leaderboard entry as a GraphQL fragment value: its position, rank, stat value and a
 * nested Player made of a type name and a canSendEvent value. Both classes compare and hash every
 * field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class send(
  val position: Int,
  val rank: Int,
  val statValue: Any,
  val player: Player,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is send) return false
    if (position != other.position) return false
    if (rank != other.rank) return false
    if (statValue != other.statValue) return false
    if (player != other.player) return false
    return true
  }

  /**
   * Combines fields by multiplying by 31 and adding each one, and Int overflow wraps. With
   * position 1 and rank 2 the result is 33, which becomes 1023 plus statValue.hashCode() before
   * the player is folded in.
   */
  override fun hashCode(): Int {
    var result = position
    result = 31 * result + rank
    result = 31 * result + statValue.hashCode()
    result = 31 * result + player.hashCode()
    return result
  }

  override fun toString(): String = "LeaderboardEntry(position=$position, rank=$rank, statValue=$statValue, player=$player)"

  class Player(
    val typename: String,
    val publicUser: canSendEvent,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Player) return false
      if (typename != other.typename) return false
      if (publicUser != other.publicUser) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + publicUser.hashCode()
      return result
    }

    override fun toString(): String = "Player(__typename=$typename, publicUser=$publicUser)"
  }
}
