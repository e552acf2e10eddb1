package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The SDK's preferences (the context's default shared preferences). Writes are applied at once in
 * memory and saved in the background; savePrefs saves them before it returns.
 */
public final class init {
    private init() {
    }

    private static SharedPreferences prefs(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The int stored under key, or def. */
    public static int getIntPref(final Context context, final String key, final int def) {
        return prefs(context).getInt(key, def);
    }

    public static long getLongPref(final Context context, final String key, final long def) {
        return prefs(context).getLong(key, def);
    }

    public static String getStringPref(final Context context, final String key, final String def) {
        return prefs(context).getString(key, def);
    }

    public static boolean getBooleanPref(final Context context, final String key, final boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void putLongPref(final Context context, final String key, final long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void putIntPref(final Context context, final String key, final int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putStringPref(final Context context, final String key, final String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putBooleanPref(final Context context, final String key, final boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** Removes the value stored under key. */
    public static void removePref(final Context context, final String key) {
        prefs(context).edit().remove(key).apply();
    }

    /** Saves the preferences to storage now. */
    public static void savePrefs(final Context context) {
        prefs(context).edit().commit();
    }
}
