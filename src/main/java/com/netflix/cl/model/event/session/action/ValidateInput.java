/*
 * Session recording a check of user input, tagged Action and ValidateInput after Session's own
 * tag. It stores the screen, the kind of input, the raw value, a tracking id and an optional
 * parent session id. toJSONObject adds each non-null one to Session's JSON, which already has
 * sessionId.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.InputKind;
import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The service checking a user's input: it starts when the input is sent and ends when it is
 * accepted (SessionEnded) or rejected (ValidateInputRejected). Null fields are left out.
 */
public class ValidateInput extends Session {
    private final AppView view;
    private final InputKind inputKind;
    private final String inputValue;
    private final String trackingId;
    private final Long parentSessionId;

    public ValidateInput(AppView view, InputKind inputKind, String inputValue, String trackingId, Long parentSessionId) {
        super();
        addContextType("Action");
        addContextType("ValidateInput");
        this.view = view;
        this.inputKind = inputKind;
        this.inputValue = inputValue;
        this.trackingId = trackingId;
        this.parentSessionId = parentSessionId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", view);
        // inputKind goes through addObjectToJson, so it is written by name if it is an enum, or as
        // its own object if it serializes itself.
        ExtCLUtils.addObjectToJson(json, "inputKind", inputKind);
        ExtCLUtils.addStringToJson(json, "inputValue", inputValue);
        ExtCLUtils.addStringToJson(json, "trackingId", trackingId);
        ExtCLUtils.addObjectToJson(json, "parentSessionId", parentSessionId);
        return json;
    }
}
