/*
 * Slot states are stored as ordinals, so reordering entries changes what saved rows mean.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

enum class SlotState {
  REMOTE,
  LOCAL,
  CONFLICT;

  companion object {
    /**
     * Builds the map on every call; an unknown ordinal returns null.
     */
    fun fromOrdinal(ordinal: Int) = entries.associateBy { it.ordinal }[ordinal]
  }
}
