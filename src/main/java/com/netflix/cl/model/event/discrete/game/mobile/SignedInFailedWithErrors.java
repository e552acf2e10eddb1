/*
 * Discrete event for a failed mobile sign-in, tagged game.mobile.SignedInFailedWithErrors,
 * carrying the error details and an AuthType. This AuthType is the mobile enum, whose only value
 * is password, not the game enum of the same name.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SignedInFailedWithErrors extends DiscreteEvent {
    private final ErrorDetails errorDetails;
    private final AuthType authType;

    public SignedInFailedWithErrors(ErrorDetails errorDetails, AuthType authType) {
        super();
        addContextType("game.mobile.SignedInFailedWithErrors");
        this.errorDetails = errorDetails;
        this.authType = authType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // errorDetails goes through addObjectToJson: it is nested as its own object if it
        // serializes itself, and omitted when null.
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        ExtCLUtils.addObjectToJson(json, "authType", authType);
        return json;
    }
}
