package com.netflix.mediaclient

/**
 * Base of a class's companion that names the class in the log: the tag its log lines carry.
 */
open class NetworkError(val tag: String)
