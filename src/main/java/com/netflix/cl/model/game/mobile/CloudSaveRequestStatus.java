package com.netflix.cl.model.game.mobile;

/**
 * Whether a cloud-save event records the request going out or its reply.
 */
public enum CloudSaveRequestStatus {
    sent, received
}
