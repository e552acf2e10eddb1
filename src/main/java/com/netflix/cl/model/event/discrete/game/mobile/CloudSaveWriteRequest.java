/*
 * Discrete event for a cloud-save write, tagged game.mobile.CloudSaveWriteRequest. It has the same
 * fields and JSON layout as the read event, except that writeType names the write: saving,
 * deleting or resolving a slot. requestStatus marks whether this instance is the sent request or
 * the received reply. Every field is optional in the JSON, since a null one is left out.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.CloudSaveWriteType;
import com.netflix.cl.model.game.mobile.CloudSaveRequestStatus;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A cloud-save write request, logged once when sent and once when its reply arrives.
 */
public class CloudSaveWriteRequest extends DiscreteEvent {
    private final String snapshotId;
    private final Double base64Length;
    private final Double byteLength;
    private final CloudSaveRequestStatus requestStatus;
    private final CloudSaveWriteType writeType;
    private final String slotId;
    private final String responseCode;

    public CloudSaveWriteRequest(String snapshotId, Double base64Length, Double byteLength,
            CloudSaveRequestStatus requestStatus, CloudSaveWriteType writeType, String slotId, String responseCode) {
        super();
        addContextType("game.mobile.CloudSaveWriteRequest");
        this.snapshotId = snapshotId;
        this.base64Length = base64Length;
        this.byteLength = byteLength;
        this.requestStatus = requestStatus;
        this.writeType = writeType;
        this.slotId = slotId;
        this.responseCode = responseCode;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "snapshotId", snapshotId);
        // putOpt writes a Double as a JSON number, for example 2048.0 for byteLength, and skips
        // null.
        json.putOpt("base64Length", base64Length);
        json.putOpt("byteLength", byteLength);
        ExtCLUtils.addObjectToJson(json, "requestStatus", requestStatus);
        // CloudSaveWriteType goes out by name, so resolveSlotLocal becomes "resolveSlotLocal".
        ExtCLUtils.addObjectToJson(json, "writeType", writeType);
        ExtCLUtils.addStringToJson(json, "slotId", slotId);
        ExtCLUtils.addStringToJson(json, "responseCode", responseCode);
        return json;
    }
}
