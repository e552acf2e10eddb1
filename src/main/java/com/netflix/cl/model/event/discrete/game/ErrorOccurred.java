/*
 * An error event: the constructor appends "game.ErrorOccurred" after the "Event" and
 * "DiscreteEvent" types the parent constructors add, and toJSONObject extends the parent's type
 * and time object with the error type and its details.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorOccurred extends DiscreteEvent {
    private final ErrorType errorType;
    private final ErrorDetails errorDetails;

    public ErrorOccurred(ErrorType errorType, ErrorDetails errorDetails) {
        super();
        addContextType("game.ErrorOccurred");
        this.errorType = errorType;
        this.errorDetails = errorDetails;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "errorType", errorType);
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        return json;
    }
}
