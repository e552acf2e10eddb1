/*
 * Discrete event for a cloud-save read, tagged game.mobile.CloudSaveReadRequest. requestStatus
 * tells whether an instance records the request going out (sent) or its reply (received), and
 * readType tells which read it was. The constructor only stores its seven arguments, and
 * toJSONObject adds each one to the base event's JSON, leaving out any that is null.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.CloudSaveReadType;
import com.netflix.cl.model.game.mobile.CloudSaveRequestStatus;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A cloud-save read request, logged once when sent and once when its reply arrives.
 */
public class CloudSaveReadRequest extends DiscreteEvent {
    private final String snapshotId;
    private final Double base64Length;
    private final Double byteLength;
    private final CloudSaveRequestStatus requestStatus;
    private final CloudSaveReadType readType;
    private final String slotId;
    private final String responseCode;

    public CloudSaveReadRequest(String snapshotId, Double base64Length, Double byteLength,
            CloudSaveRequestStatus requestStatus, CloudSaveReadType readType, String slotId, String responseCode) {
        super();
        addContextType("game.mobile.CloudSaveReadRequest");
        this.snapshotId = snapshotId;
        this.base64Length = base64Length;
        this.byteLength = byteLength;
        this.requestStatus = requestStatus;
        this.readType = readType;
        this.slotId = slotId;
        this.responseCode = responseCode;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "snapshotId", snapshotId);
        // The two lengths use putOpt, which skips a null just as ExtCLUtils does, so a request
        // logged with neither length writes neither key.
        json.putOpt("base64Length", base64Length);
        json.putOpt("byteLength", byteLength);
        // Both enums are written by name, such as "received" and "readId".
        ExtCLUtils.addObjectToJson(json, "requestStatus", requestStatus);
        ExtCLUtils.addObjectToJson(json, "readType", readType);
        ExtCLUtils.addStringToJson(json, "slotId", slotId);
        ExtCLUtils.addStringToJson(json, "responseCode", responseCode);
        return json;
    }
}
