package com.netflix.games.e

/**
 * The messaging client: takes the push token and the push events the game hands to the SDK.
 */
interface JSONException {
    /**
     * Registers [messagingToken], the device's push token.
     */
    fun registerMessagingToken(messagingToken: String)

    /**
     * Passes on a push event with the notification's JSON payload.
     */
    fun notifyMessagingEvent(messagingEvent: ParseError, jsonData: String)
}
