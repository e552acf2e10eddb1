/*
 * Holds the five error fields given at construction and writes them as one JSON object through the
 * ExtCLUtils helpers. The fields are final, and a new object is built on each toJSONObject call.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What went wrong, as logged with an error event.
 */
public class ErrorDetails implements JsonSerializer {
    private final String message;
    private final String code;
    private final Boolean isFatal;
    private final String stackTrace;
    private final String details;

    public ErrorDetails(String message, String code, Boolean isFatal, String stackTrace, String details) {
        this.message = message;
        this.code = code;
        this.isFatal = isFatal;
        this.stackTrace = stackTrace;
        this.details = details;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addStringToJson(json, "message", message);
        ExtCLUtils.addStringToJson(json, "code", code);
        // isFatal is a boxed Boolean, so it goes through the object helper rather than the string
        // one.
        ExtCLUtils.addObjectToJson(json, "isFatal", isFatal);
        ExtCLUtils.addStringToJson(json, "stackTrace", stackTrace);
        ExtCLUtils.addStringToJson(json, "details", details);
        return json;
    }
}
