package com.netflix.cl;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.mediaclient.Log;

import org.json.JSONException;

/**
 * The client-logging sink. The logging back end is not part of the given files, so each event is
 * numbered and written to the SDK's log as its JSON.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();
    private static final String TAG = "nf_cl";
    private long sequence;

    private Logger() {
    }

    public void logEvent(final DiscreteEvent event) {
        final long id;
        synchronized (this) {
            id = ++sequence;
        }
        try {
            Log.NoConnectionError(TAG, "event " + id + ": " + event.toJSONObject());
        } catch (JSONException e) {
            Log.NoConnectionError(TAG, e, "event " + id + " could not be written");
        }
    }
}
