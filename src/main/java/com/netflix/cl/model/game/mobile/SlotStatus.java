package com.netflix.cl.model.game.mobile;

/**
 * The state of a slot row in the cloud-save database.
 */
public enum SlotStatus {
    local, remote, conflict
}
