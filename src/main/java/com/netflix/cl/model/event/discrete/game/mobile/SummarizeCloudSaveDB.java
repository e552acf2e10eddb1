/*
 * Discrete event tagged game.mobile.SummarizeCloudSaveDB that serializes an array of
 * CloudSaveDbRecord rows into a "records" JSON list, keeping array order.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.CloudSaveDbRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A summary of every row of the cloud-save database, one record per row.
 */
public class SummarizeCloudSaveDB extends DiscreteEvent {
    private final CloudSaveDbRecord[] records;

    public SummarizeCloudSaveDB(CloudSaveDbRecord[] records) {
        super();
        addContextType("game.mobile.SummarizeCloudSaveDB");
        this.records = records;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        JSONArray array = new JSONArray();
        // records and each of its elements must be non-null, or the loop throws; an empty array
        // still writes "records" as an empty list.
        for (CloudSaveDbRecord record : records) {
            array.put(record.toJSONObject());
        }
        json.put("records", array);
        return json;
    }
}
