package com.netflix.nfgsdk.internal.f

import com.google.gson.Gson
import com.netflix.cl.model.event.Event
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.games.events.InGameEvent
import org.json.JSONException
import org.json.JSONObject

/**
 * Client-logging events that the game makes: one named by its client-logging type with the
 * game's JSON, or one of the game's in-game events.
 */
class NetworkError private constructor(type: String, private val data: JSONObject) : DiscreteEvent() {
    init {
        addContextType(type)
    }

    override fun toJSONObject(): JSONObject {
        val json = super.toJSONObject()
        data.keys().forEach { json.put(it, data.get(it)) }
        return json
    }

    companion object NoConnectionError {
        /** @throws IllegalArgumentException for an empty type name or data that is not a JSON object. */
        @JvmStatic
        fun clEvent(clTypeName: String, eventDataJson: String): Event {
            require(clTypeName.isNotBlank()) { "sendCLEvent needs a type name" }
            val data = try {
                JSONObject(eventDataJson)
            } catch (e: JSONException) {
                throw IllegalArgumentException("sendCLEvent $clTypeName: data is not a JSON object", e)
            }
            return NetworkError(clTypeName, data)
        }

        /** The event's own fields become the event data. @throws IllegalArgumentException for an empty name. */
        @JvmStatic
        fun inGameEvent(inGameEvent: InGameEvent): Event {
            require(inGameEvent.name.isNotBlank()) { "logInGameEvent needs an event name" }
            val data = JSONObject(Gson().toJson(inGameEvent))
            data.put("name", inGameEvent.name)
            return NetworkError("game.InGameEvent", data)
        }
    }
}
