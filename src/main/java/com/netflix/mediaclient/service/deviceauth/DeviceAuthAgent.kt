package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.service.ParseError as ServiceAgent
import com.netflix.mediaclient.util.init as PreferenceUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import java.util.UUID

/**
 * The device's identity: an id made once and kept, which keys the secure store and is shared with
 * the other games through the NGP store unless the SDK configuration turns that off.
 */
class DeviceAuthAgent(clientContext: PlatformClientContext) : ServiceAgent(clientContext, emptyList()) {
    private val deviceId: String by lazy {
        PreferenceUtils.getStringPref(context, PREF_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { PreferenceUtils.putStringPref(context, PREF_DEVICE_ID, it) }
    }

    /** The device id. */
    fun deviceId(): String = deviceId

    override fun onServicesCreated() {
        val config = agentRepository.getAgent(com.netflix.mediaclient.service.b.JSONException::class.java)
        if (config?.isDeviceIdTokenDisabled != true) {
            agentRepository.ngpStoreApi().writeDeviceIdStore(NgpStoreApi.NgpDeviceIdStoreBlob(deviceId, context.packageName))
        }
    }

    override fun name(): String = "deviceauth"

    private companion object {
        const val PREF_DEVICE_ID = "nf_device_id"
    }
}
