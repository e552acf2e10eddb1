package com.netflix.cl.model.game.mobile;

/**
 * Which write a cloud-save request made.
 */
public enum CloudSaveWriteType {
    saveSlot, deleteSlot, resolveSlotRemote, resolveSlotLocal
}
