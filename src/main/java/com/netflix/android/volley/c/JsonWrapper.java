/*
 * Wraps an optional JSONObject and renders it nested under the key "clv2" behind a fixed prefix. A
 * static helper picks a charset name from a header map.
 */
package com.netflix.android.volley.c;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.removeContext;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONException;

public final class JsonWrapper {
    private JSONObject json;

    /**
     * An explicit charset parameter wins, then UTF-8 for application/json, else ISO-8859-1. For
     * example, "application/json; charset=utf-16" gives "utf-16", "application/json" gives UTF-8
     * and "text/html" gives ISO-8859-1.
     */
    public static String getCharset(Map<String, String> headers) {
        String contentType = headers.get("Content-Type");
        boolean isJson = false;
        if (contentType != null) {
            String[] splitContentType = contentType.split(";");
            // Index 0 is the media type, so parameters start at 1.
            for (int i = 1; i < splitContentType.length; i++) {
                String[] keyvalue = splitContentType[i].trim().split("=");
                // The key match is case-sensitive, and a value containing "=" splits into more
                // than two parts and is skipped.
                if (keyvalue.length == 2 && keyvalue[0].equals("charset")) {
                    return keyvalue[1];
                }
            }
            if (splitContentType.length > 0 && "application/json".equalsIgnoreCase(splitContentType[0])) {
                isJson = true;
            }
        }
        if (isJson) {
            return StandardCharsets.UTF_8.toString();
        }
        return StandardCharsets.ISO_8859_1.toString();
    }

    public JsonWrapper() {
    }

    public JsonWrapper(String json) throws JSONException {
        // If removeContext.isEmpty accepts the input, json stays null.
        if (removeContext.isEmpty(json)) {
            return;
        }
        this.json = new JSONObject(json);
    }

    public final String toString() {
        try {
            StringBuilder sb = new StringBuilder("LastCrashError{");
            JSONObject wrapper = new JSONObject();
            // org.json drops a key put with a null value, so a null json gives the prefix followed
            // by "{}".
            wrapper.put("clv2", this.json);
            sb.append(wrapper.toString());
            return sb.toString();
        } catch (Throwable e) {
            Log.d("nf_log_ex", e, "Failed to create JSON!");
            // Callers get null, not a string, when building the JSON throws.
            return null;
        }
    }

    public final JSONObject getJson() {
        return this.json;
    }
}
