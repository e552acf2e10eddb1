/*
 * Sends one synthetic-allocation mutation on the IO dispatcher. Its input includes an install
 * state worked out from the install time, the current update time and the update time saved under
 * last_app_update_time by the last successful run. The returned allocations go to
 * allocationLogger, and only then is the new update time saved. The time providers and the logger
 * are constructor parameters with defaults, so they can be replaced.
 */
package com.netflix.nfgsdk.internal.j

import android.content.Context
import android.os.Build
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.NoConnectionError
import com.netflix.mediaclient.util.init
import com.netflix.nfgsdk.internal.graphql.data.ParseError
import com.netflix.nfgsdk.internal.graphql.data.b.add
import com.netflix.nfgsdk.internal.graphql.data.b.valueOf
import com.netflix.nfgsdk.internal.graphql.d.NoConnectionError as GraphQLRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyntheticAllocator(
  private val context: Context,
  private val graphQLRepository: GraphQLRepository,
  private val allocationLogger: (List<ParseError.NoConnectionError>) -> Unit = { JSONException.AuthFailureError.logAllocations(it) },
  private val appInstallTimeProvider: () -> Long = { NoConnectionError.AuthFailureError(context) },
  private val appUpdateTimeProvider: () -> Long = { NoConnectionError.ParseError(context) },
  private val lastAppUpdateTimeProvider: () -> Long = { init.getLongPref(context, "last_app_update_time", 0L) },
) {

  // Any exception from building the input, the mutation, the no-errors check or the preference
  // write is caught and logged at info level. Callers therefore never see a failure, and the saved
  // update time stays as it was.
  suspend fun fetchSyntheticAllocations(): Int = withContext(Dispatchers.IO) {
    try {
      Log.d(TAG, "Starting synthetic allocation.")

      // Prepare GraphQL call
      val instanceId = Optional.Present(NoConnectionError.NoConnectionError())
      val installState = Optional.Present(resolveInstallState())
      val hwVersion = Optional.Present(Build.VERSION.RELEASE)
      val canaryHashHost = Optional.Present(NoConnectionError.NoConnectionError(context))
      val input: add = add(
        canaryHashHost,
        installState,
        hwVersion,
        instanceId,
      )

      val mutation = ParseError(input)
      val response = graphQLRepository.mutate(mutation).dataAssertNoErrors
      val responseList = response.allocateSyntheticTests()
      // A null list skips the logger, but the update time is still saved.
      responseList?.let(allocationLogger)
      // Remember the current update time for the next comparison, only once the allocation went
      // through, so a failed attempt reports the same install state again next time
      init.putLongPref(context, "last_app_update_time", appUpdateTimeProvider())
      Log.d(TAG, "Synthetic Allocations Fetch - End")
    } catch (e: Exception) {
      Log.i(TAG, "Failed to fetch Synthetic Allocations.", e)
    }
  }

  private fun resolveInstallState(): valueOf {
    val appInstallTime: Long = appInstallTimeProvider()
    val appUpdateTime: Long = appUpdateTimeProvider()
    // The value saved by the last run whose allocation went through.
    val lastAppUpdateTime: Long = lastAppUpdateTimeProvider()

    // Branch order matters. With install time 1000, update time 1000 and a saved value of 0, the
    // result is NEW_INSTALL. With update time 2000 and a saved 1000, it is APP_UPDATED. When the
    // update time is not above the saved one, it is NORMAL.
    return when {
      appUpdateTime == appInstallTime && lastAppUpdateTime <= 0 -> valueOf.NEW_INSTALL
      appUpdateTime > lastAppUpdateTime -> valueOf.APP_UPDATED
      else -> valueOf.NORMAL
    }
  }

  private companion object {
    const val TAG = "DoSyntheticAllocation"
  }
}
