package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Byte helpers, and the app's install facts the synthetic-test allocation sends.
 */
public final class NoConnectionError {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private NoConnectionError() {
    }

    /** The bytes as lower-case hex, two characters a byte. */
    public static String NetworkError(final byte[] bytes) {
        final char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = HEX[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(out);
    }

    /** When the app was first installed, in ms; 0 when the package can't be read. */
    public static long AuthFailureError(final Context context) {
        final PackageInfo info = packageInfo(context);
        return info == null ? 0L : info.firstInstallTime;
    }

    /** When the app was last updated, in ms; 0 when the package can't be read. */
    public static long ParseError(final Context context) {
        final PackageInfo info = packageInfo(context);
        return info == null ? 0L : info.lastUpdateTime;
    }

    /** The app's version name; null when it has none. */
    public static String NoConnectionError(final Context context) {
        final PackageInfo info = packageInfo(context);
        return info == null ? null : info.versionName;
    }

    /** The SDK's version. */
    public static String NoConnectionError() {
        return "0.11.5+331.0954a4ba";
    }

    private static PackageInfo packageInfo(final Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
