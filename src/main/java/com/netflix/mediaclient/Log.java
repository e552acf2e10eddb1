package com.netflix.mediaclient;

/**
 * The SDK's logger over android.util.Log. Each name stands for one level: d debug, i info, w warn,
 * e error, v verbose.
 * The forms with arguments format the message with String.format. Once logging is turned off
 * nothing is written and every call returns 0.
 */
public final class Log {
    private static volatile boolean enabled = true;

    private Log() {
    }

    /**
     * Turns all logging off for the rest of the process.
     */
    public static void disable() {
        enabled = false;
    }

    /**
     * Returns whether logging is on.
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the stack trace of the throwable as text.
     */
    public static String getStackTraceString(Throwable throwable) {
        return android.util.Log.getStackTraceString(throwable);
    }

    public static int d(String tag, String msg) {
        return enabled ? android.util.Log.d(tag, msg) : 0;
    }

    public static int d(String tag, String format, Object... args) {
        return enabled ? android.util.Log.d(tag, String.format(format, args)) : 0;
    }

    public static int d(String tag, Throwable throwable, String msg) {
        return enabled ? android.util.Log.d(tag, msg, throwable) : 0;
    }

    public static int i(String tag, String msg) {
        return enabled ? android.util.Log.i(tag, msg) : 0;
    }

    public static int i(String tag, String msg, Throwable throwable) {
        return enabled ? android.util.Log.i(tag, msg, throwable) : 0;
    }

    public static int i(String tag, String format, Object... args) {
        return enabled ? android.util.Log.i(tag, String.format(format, args)) : 0;
    }

    public static int w(String tag, String msg) {
        return enabled ? android.util.Log.w(tag, msg) : 0;
    }

    public static int w(String tag, String format, Object... args) {
        return enabled ? android.util.Log.w(tag, String.format(format, args)) : 0;
    }

    public static int e(String tag, String msg) {
        return enabled ? android.util.Log.e(tag, msg) : 0;
    }

    public static int e(String tag, String format, Object... args) {
        return enabled ? android.util.Log.e(tag, String.format(format, args)) : 0;
    }

    public static int v(String tag, String msg) {
        return enabled ? android.util.Log.v(tag, msg) : 0;
    }
}
