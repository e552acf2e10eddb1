package com.netflix.nfgsdk.example

import com.netflix.nfgsdk.stub.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.robolectric.shadows.ShadowLog

/** What the job tests see besides the game: the stand-in server as another device, and the logs. */
object StandIn {
    /** Posts one operation to the stand-in server as the given profile, as another device would. */
    fun post(operationName: String, variables: JSONObject, profileGuid: String): JSONObject {
        val connection = URL(System.getProperty("nfgsdk.endpoint.prod")).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty(StubServer.PROFILE_HEADER, profileGuid)
        connection.outputStream.use {
            it.write(JSONObject().put("operationName", operationName).put("variables", variables).toString().toByteArray())
        }
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }

    /** The messages logged under the tag so far. */
    fun logs(tag: String): List<String> = ShadowLog.getLogsForTag(tag).map { it.msg }
}
