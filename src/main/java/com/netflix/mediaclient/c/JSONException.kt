package com.netflix.mediaclient.c

/**
 * Handed to the achievement service when the game's clients are built; the service calls nothing on it.
 */
class JSONException
