package com.netflix.nfgsdk.internal.j

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.ParseError

/**
 * Logs the synthetic tests the server allocated this install to.
 */
class JSONException {
  companion object AuthFailureError {
    private const val TAG = "DoSyntheticAllocation"

    fun logAllocations(allocations: List<ParseError.NoConnectionError>) {
      allocations.forEach { Log.d(TAG, "allocated test ${it.testId} cell ${it.cell}") }
    }
  }
}
