package com.netflix.mediaclient.util;

import android.content.Context;

/**
 * The logger the database key handler makes for its context; nothing is logged through it.
 */
public final class ExtLogger {
    public ExtLogger(final Context context) {
    }
}
