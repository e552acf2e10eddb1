/*
 * An error value that serializes itself through JsonSerializer, so addObjectToJson nests it as a
 * JSON object. Each of its four fields is omitted when null.
 */
package com.netflix.cl.model.game.mobile;

import com.netflix.cl.model.JsonSerializer;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An error as the user saw it: the message shown, its code and whether it ended the flow.
 */
public class Error implements JsonSerializer {
    private final String displayMessage;
    private final String errorCode;
    private final Boolean isFatal;
    private final String details;

    public Error(String displayMessage, String errorCode, Boolean isFatal, String details) {
        this.displayMessage = displayMessage;
        this.errorCode = errorCode;
        this.isFatal = isFatal;
        this.details = details;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addStringToJson(json, "displayMessage", displayMessage);
        ExtCLUtils.addStringToJson(json, "errorCode", errorCode);
        // isFatal is a Boolean, not a boolean, so it can be null and then leaves the key out; true
        // or false is written as a JSON boolean.
        ExtCLUtils.addObjectToJson(json, "isFatal", isFatal);
        ExtCLUtils.addStringToJson(json, "details", details);
        return json;
    }
}
