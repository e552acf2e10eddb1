package com.netflix.games.achievements

/**
 * An achievement of the game, as the game sees it.
 */
interface Achievement {
  /** The achievement's name, which identifies it. */
  val name: String

  /** Whether the achievement stays hidden while locked. */
  val isHidden: Boolean

  /** Whether the achievement is still locked. */
  val isLocked: Boolean
}
