package com.netflix.mediaclient.service.deviceauth.a;

import android.app.Activity;

/**
 * Activity checks.
 */
public final class eventAdded {
    private eventAdded() {
    }

    /** True when the activity is finishing or gone. */
    public static boolean JSONException(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
