/*
 * Discrete event recording a failed sign-in, tagged game.SignInFailed. Its JSON adds authType as
 * the enum's name, such as "password" or "sso", and omits it when null.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInFailed extends DiscreteEvent {
    private final AuthType authType;

    public SignInFailed(AuthType authType) {
        super();
        addContextType("game.SignInFailed");
        this.authType = authType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "authType", authType);
        return json;
    }
}
