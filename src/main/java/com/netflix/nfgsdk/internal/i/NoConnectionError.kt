/*
 * Builds tracking JSON from a push payload string. A localTrackingGuid is copied under all three
 * id keys. Those keys are then overwritten from a nested trackingInfo object when one parses, or
 * else from the payload itself. Parse failures are only logged and keep whatever was already put,
 * and a null payload leaves the object empty.
 */
package com.netflix.nfgsdk.internal.i

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import org.json.JSONObject

private const val TAG = "pushTrackingInfo"
private const val LOCAL_TRACKING_UUID = "localTrackingGuid"
private const val DATA_TRACKING_INFO = "trackingInfo"
private const val TRACKING_UUID = "trackingUuid"
private const val MESSAGE_UUID = "messageUuid"
private const val MESSAGE_GUID = "messageGuid"

internal class NoConnectionError(jsonData: String?) : TrackingInfo {
  override fun toJSONObject() = jsonTrackingInfo

  override fun toString() = jsonTrackingInfo.toString()

  /**
   * Property initializers and init blocks run in textual order. This must stay above the init
   * block, or it would still be null when parseJSONData writes to it.
   */
  private val jsonTrackingInfo = JSONObject()

  private fun parseJSONData(jsonStr: String?) {
    try {
      var jsonData = JSONObject(jsonStr)

      if (jsonData.has(LOCAL_TRACKING_UUID)) {
        val guid = jsonData.optString(LOCAL_TRACKING_UUID)
        jsonTrackingInfo.putOpt(TRACKING_UUID, guid)
        jsonTrackingInfo.putOpt(MESSAGE_UUID, guid)
        jsonTrackingInfo.putOpt(MESSAGE_GUID, guid)
      }

      if (jsonData.has(DATA_TRACKING_INFO)) {
        // optString returns a nested object as its JSON text, which the next step parses again.
        val trackingInfo = jsonData.optString(DATA_TRACKING_INFO)
        try {
          // the tracking fields are read from the nested trackingInfo object when it parses
          jsonData = JSONObject(trackingInfo)
        } catch (e: Exception) {
          Log.i(TAG, "can't parse push trackingInfo ")
        }
      }

      // For {"localTrackingGuid":"g","trackingInfo":{"trackingUuid":"t"}}, trackingUuid becomes
      // "t", while messageUuid and messageGuid stay "g".
      copyTrackingField(TRACKING_UUID, jsonData)
      copyTrackingField(MESSAGE_UUID, jsonData)
      copyTrackingField(MESSAGE_GUID, jsonData)
    } catch (e: Exception) {
      Log.i(TAG, "can't parse push payload")
    }
  }

  private fun copyTrackingField(key: String, data: JSONObject) {
    try {
      if (data.has(key)) {
        // The has check keeps an absent key from being overwritten with the empty string that
        // optString returns.
        jsonTrackingInfo.putOpt(key, data.optString(key))
      }
    } catch (e: Exception) {
      Log.i(TAG, "can't parse $key")
    }
  }

  init {
    if (jsonData != null) {
      parseJSONData(jsonData)
    }
  }
}
