package com.belbeza.utils;

import android.util.Log;

/**
 * Writes the notification code's messages to the Android log under one tag. Messages given
 * arguments are formatted with String.format.
 */
public final class LoggingUtils {
    private static final String TAG = "Notifications";

    private LoggingUtils() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message, Throwable throwable, Object... args) {
        Log.w(TAG, format(message, args), throwable);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable throwable, Object... args) {
        Log.e(TAG, format(message, args), throwable);
    }

    private static String format(String message, Object... args) {
        return args.length == 0 ? message : String.format(message, args);
    }
}
