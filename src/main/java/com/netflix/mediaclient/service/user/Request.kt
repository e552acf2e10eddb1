package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.android.app.NoConnectionError as CommonStatus
import com.netflix.mediaclient.service.msl.JSONException as MslAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * The sign-in configuration (reCAPTCHA, login id and password rules, countries), fetched ahead
 * of the sign-in screen and kept once it arrived.
 */
class Request(context: Context, private val mslAgent: MslAgent) {
    private val handler = Handler(Looper.getMainLooper())
    private var config: NgpLoginConfigurationQuery.Data? = null

    /** Fetches the configuration ahead of need. */
    fun prefetch() {
        fetch(null)
    }

    /** Hands over the configuration, fetching it first when it is not there yet. */
    fun configuration(callback: UserAgent.NgpLoginConfigCallback) {
        val known = config
        if (known != null) callback.onNgpLoginConfig(known, CommonStatus.OK) else fetch(callback)
    }

    private fun fetch(callback: UserAgent.NgpLoginConfigCallback?) {
        val repository = mslAgent.graphQLRepository()
        handler.request({ repository.query(NgpLoginConfigurationQuery()) }) { result ->
            val response = result.getOrElse {
                callback?.onNgpLoginConfig(null, failureStatus(it))
                return@request
            }
            val data = response.data
            if (data?.ngpLoginConfiguration == null) {
                callback?.onNgpLoginConfig(null, errorsStatus(response))
            } else {
                config = data
                callback?.onNgpLoginConfig(data, CommonStatus.OK)
            }
        }
    }
}
