package com.belbeza.notifications;

import android.content.Context;
import android.content.SharedPreferences;

public final class Utils {

    private Utils() {
    }

    /**
     * Keeps registration ids in the app's shared preferences, each under its own key, so they
     * outlive the process.
     */
    public static final class RegistrationUtils {
        private static final String PREFS_NAME = "com.belbeza.notifications";

        private RegistrationUtils() {
        }

        /** Stores the id under the key; a null id removes it. */
        public static void setRegistrationId(Context context, String registrationId, String key) {
            SharedPreferences.Editor editor = prefs(context).edit();
            if (registrationId == null) {
                editor.remove(key);
            } else {
                editor.putString(key, registrationId);
            }
            editor.apply();
        }

        /** The id stored under the key, or null if none is. */
        public static String getRegistrationId(Context context, String key) {
            return prefs(context).getString(key, null);
        }

        private static SharedPreferences prefs(Context context) {
            return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }
}
