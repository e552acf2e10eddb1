package com.netflix.mediaclient.util.l10n

/**
 * The localizer handed to the player client. Nothing in the SDK calls a member of it.
 */
class ParseError
