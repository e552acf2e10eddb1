/*
 * Carries the settings of a logged profile edit and writes them as JSON, the six strings through
 * addStringToJson and the two Boolean flags through addObjectToJson. Fields are final and set only
 * here; because the constructor's eight parameters are positional and of repeating types, swapping
 * two strings such as gameLanguage and uiLanguage compiles without complaint and logs them under
 * each other's keys.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The settings of a profile a logged edit sets; a null setting is not part of the edit.
 */
public class ProfileSettings implements JsonSerializer {
    private final String profileName;
    private final String avatarUrl;
    private final String publicHandle;
    private final String primaryLanguage;
    private final Boolean isKids;
    private final Boolean isPinLocked;
    private final String gameLanguage;
    private final String uiLanguage;

    /**
     * Four strings come first, then the two flags, then two more strings; callers must pass them
     * in this order.
     */
    public ProfileSettings(String profileName, String avatarUrl, String publicHandle, String primaryLanguage,
                           Boolean isKids, Boolean isPinLocked, String gameLanguage, String uiLanguage) {
        this.profileName = profileName;
        this.avatarUrl = avatarUrl;
        this.publicHandle = publicHandle;
        this.primaryLanguage = primaryLanguage;
        this.isKids = isKids;
        this.isPinLocked = isPinLocked;
        this.gameLanguage = gameLanguage;
        this.uiLanguage = uiLanguage;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addStringToJson(json, "profileName", profileName);
        ExtCLUtils.addStringToJson(json, "avatarUrl", avatarUrl);
        ExtCLUtils.addStringToJson(json, "publicHandle", publicHandle);
        ExtCLUtils.addStringToJson(json, "primaryLanguage", primaryLanguage);
        // The flags are boxed, so null stays possible, and they go through the object helper.
        ExtCLUtils.addObjectToJson(json, "isKids", isKids);
        ExtCLUtils.addObjectToJson(json, "isPinLocked", isPinLocked);
        ExtCLUtils.addStringToJson(json, "gameLanguage", gameLanguage);
        ExtCLUtils.addStringToJson(json, "uiLanguage", uiLanguage);
        return json;
    }
}
