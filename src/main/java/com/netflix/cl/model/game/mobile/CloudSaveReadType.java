package com.netflix.cl.model.game.mobile;

/**
 * Which read a cloud-save request made.
 */
public enum CloudSaveReadType {
    getIds, readId
}
