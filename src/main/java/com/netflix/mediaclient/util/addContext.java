package com.netflix.mediaclient.util;

import android.os.Looper;

/**
 * Thread checks.
 */
public final class addContext {
    private addContext() {
    }

    /** True when called on the main thread. */
    public static boolean NoConnectionError() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
