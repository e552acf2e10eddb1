/*
 * One cloud-save database row, a plain value holder serialized with org.json's putOpt, so null
 * fields are dropped rather than written as null.
 */
package com.netflix.cl.model.game.mobile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row of the cloud-save database as summarized in a SummarizeCloudSaveDB event.
 */
public class CloudSaveDbRecord {
    private final String slotId;
    private final Double contentLength;
    private final SlotStatus slotStatus;
    private final String snapshotId;
    private final String requestId;
    private final String remoteTimestamp;

    public CloudSaveDbRecord(String slotId, Double contentLength, SlotStatus slotStatus, String snapshotId,
            String requestId, String remoteTimestamp) {
        this.slotId = slotId;
        this.contentLength = contentLength;
        this.slotStatus = slotStatus;
        this.snapshotId = snapshotId;
        this.requestId = requestId;
        this.remoteTimestamp = remoteTimestamp;
    }

    /**
     * Builds a fresh object on each call; SummarizeCloudSaveDB puts one per row into its records
     * list.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.putOpt("slotId", slotId);
        json.putOpt("contentLength", contentLength);
        // The null check is needed because name() on a null enum would throw; a conflict slot
        // writes "conflict", and a null one writes no key.
        json.putOpt("slotStatus", slotStatus == null ? null : slotStatus.name());
        json.putOpt("snapshotId", snapshotId);
        json.putOpt("requestId", requestId);
        json.putOpt("remoteTimestamp", remoteTimestamp);
        return json;
    }
}
