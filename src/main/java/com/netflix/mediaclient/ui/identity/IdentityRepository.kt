package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/**
 * Where the handle screen gets the profiles and checks and sets the public handle.
 */
interface IdentityRepository {
    /** Tells onResponse the status, the account's profiles and the current profile. */
    fun getProfilesList(onResponse: (Status?, List<UserProfile>?, UserProfile?) -> Unit)

    suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result

    suspend fun setHandle(handle: String): SetHandleRequest.Result
}
