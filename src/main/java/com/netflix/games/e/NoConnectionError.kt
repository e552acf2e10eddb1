/*
 * Accepts messaging token and event callbacks and handles each on a coroutine launched on the IO
 * dispatcher, so callers return at once. Tokens, whether passed in or read from the store at
 * construction, follow one path: they are saved to the store, then either kept locally or sent,
 * depending on whether notifications are enabled. Events go straight to the messaging service.
 * Every step's result passes through logIfError and nothing else acts on it, so one failed step
 * does not stop the next.
 */
package com.netflix.games.e

import com.netflix.games.b.AuthFailureError as Loggable
import com.netflix.games.b.NoConnectionError as Logger
import com.netflix.games.NoConnectionError.Companion.getOrDefault
import com.netflix.games.NoConnectionError.Companion.getOrNull
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class NoConnectionError private constructor(
    private val messagingStore: MessagingStore,
    private val messagingService: MessagingService,
    private val notificationManager: values,
    override val logger: Logger,
    override val tag: String,
    override val coroutineContext: CoroutineContext
) : Loggable, JSONException, CoroutineScope {
    /**
     * Fixes the tag and Dispatchers.IO, while the private constructor lets both be supplied.
     */
    constructor(
        messagingStore: MessagingStore,
        messagingService: MessagingService,
        notificationManager: values,
        logger: Logger
    ) : this(
        messagingStore,
        messagingService,
        notificationManager,
        logger,
        "MessagingClientImpl",
        Dispatchers.IO
    )

    init {
        // Runs at construction, and its coroutine has no ordering against those launched by later
        // calls.
        launch { registerStoredMessagingToken() }
    }

    override fun registerMessagingToken(messagingToken: String) {
        logDebug("registerMessagingToken(messagingToken=$messagingToken)")
        // A string for which create yields no value is dropped without launching anything.
        MessagingToken.create(messagingToken).logIfError().getOrNull()?.let {
            launch { doRegisterMessagingToken(it) }
        }
    }

    override fun notifyMessagingEvent(messagingEvent: ParseError, jsonData: String) {
        logDebug("notifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)")

        launch { doNotifyMessagingEvent(messagingEvent, jsonData) }
    }

    private suspend fun registerStoredMessagingToken() {
        logDebug("registerStoredMessagingToken()")

        val messagingToken = messagingStore.getToken().logIfError().getOrNull() ?: return

        doRegisterMessagingToken(messagingToken)
    }

    private suspend fun doRegisterMessagingToken(messagingToken: MessagingToken) {
        logDebug("doRegisterMessagingToken(messagingToken=$messagingToken)")

        messagingStore.saveToken(messagingToken).logIfError()

        val notificationsEnabled =
            notificationManager.areNotificationsEnabled().getOrDefault(false)

        logDebug("notificationsEnabled=$notificationsEnabled")

        when {
            !notificationsEnabled -> {
                messagingService.storeTokenLocally(messagingToken).logIfError()
            }
            else -> {
                messagingService.sendToken(messagingToken).logIfError()
            }
        }
    }

    private suspend fun doNotifyMessagingEvent(messagingEvent: ParseError, jsonData: String) {
        logDebug("doNotifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)")

        // jsonData is passed on as given, without parsing.
        messagingService.handleEvent(messagingEvent, jsonData).logIfError()
    }

    companion object
}
