package com.netflix.cl.model.context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The deep link the app was opened with, and how sure the match is (0 to 1).
 */
public class DeepLinkInput extends CLContext {
    private final String url;
    private final Double confidence;

    public DeepLinkInput(String url, Double confidence) {
        super("DeepLinkInput");
        this.url = url;
        this.confidence = confidence;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        json.put("url", url);
        json.putOpt("confidence", confidence);
        return json;
    }
}
