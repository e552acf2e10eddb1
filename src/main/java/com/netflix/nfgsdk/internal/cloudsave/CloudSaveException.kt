package com.netflix.nfgsdk.internal.cloudsave

/**
 * Wraps a failure of a cloud-save call for the error report; the message names the call.
 */
class CloudSaveException(message: String, cause: Throwable) : Exception(message, cause)
