package com.netflix.mediaclient.service.b

import android.os.Build
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.NoConnectionError as CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.ParseError as ServiceAgent
import com.netflix.mediaclient.service.user.request
import com.netflix.mediaclient.util.init as PreferenceUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.addContext as NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.b.Severed as SdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.b.setImp as AndroidSdkConfigParams

/**
 * The SDK configuration the service sends for this device: whether single sign-on, the shared
 * logout and the shared device id are off. The last configuration received is kept for when the
 * service can't be reached; until one arrives everything is on.
 */
class JSONException(clientContext: PlatformClientContext) : ServiceAgent(clientContext, listOf("msl")) {
    private class Config(
        val isSsoDisabled: Boolean = false,
        val isSharedLogoutDisabled: Boolean = false,
        val isDeviceIdTokenDisabled: Boolean = false
    )

    @Volatile
    private var config = Config()

    /** True when single sign-on is off. */
    fun isSsoDisabled(): Boolean = config.isSsoDisabled

    /** True when the shared logout is off. */
    fun isSharedLogoutDisabled(): Boolean = config.isSharedLogoutDisabled

    val isDeviceIdTokenDisabled: Boolean
        get() = config.isDeviceIdTokenDisabled

    override fun onInitialized(status: Status) {
        PreferenceUtils.getStringPref(context, PREF_CONFIG, null)?.let {
            config = platformClientContext().gson().fromJson(it, Config::class.java)
        }
        if (!status.isSucceeded()) return initCompleted(CommonStatus.OK)
        val device = AndroidSdkConfigParams(
            manufacturer = Optional.present(Build.MANUFACTURER),
            modelName = Optional.present(Build.MODEL),
            osApi = Optional.present(Build.VERSION.SDK_INT)
        )
        val query = NgpSdkConfigQuery(SdkConfigParams(Optional.present(device)))
        val repository = mslAgent().graphQLRepository()
        mainHandler.request({ repository.query(query) }) { result ->
            val sent = result.getOrNull()?.data?.ngpSdkConfig?.androidSdkConfig
            if (sent == null) {
                Log.w(TAG, "no sdk config: ${result.exceptionOrNull() ?: result.getOrNull()?.errors}")
            } else {
                config = Config(sent.isSsoDisabled == true, sent.isSharedLogoutDisabled == true, sent.isDeviceIdTokenDisabled == true)
                PreferenceUtils.putStringPref(context, PREF_CONFIG, platformClientContext().gson().toJson(config))
            }
            // The configuration is not needed to start: the kept or default one stands in.
            initCompleted(CommonStatus.OK)
        }
    }

    override fun name(): String = "config"

    private companion object {
        const val TAG = "nf_sdkConfig"
        const val PREF_CONFIG = "nf_sdk_config"
    }
}
