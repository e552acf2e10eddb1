package com.netflix.games.events

/**
 * An event the game reports through NetflixSdk.logInGameEvent. Each kind of event is its own
 * type and carries its name.
 */
interface InGameEvent {
    val name: String
}
