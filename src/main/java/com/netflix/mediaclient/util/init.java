package com.netflix.mediaclient.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The SDK's preferences (the context's default shared preferences).
 */
public final class init {
    private init() {
    }

    /** The int stored under key, or def. */
    public static int ParseError(final Context context, final String key, final int def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, def);
    }
}
