package com.netflix.mediaclient.service.user;

import android.content.Context;

/**
 * The user service's logger, shared through msl.client.j.AuthFailureError.logger(); it keeps the
 * application context it logs for.
 */
public final class Logger {
    private final Context context;

    public Logger(final Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    @Override
    public String toString() {
        return "Logger(" + (context == null ? null : context.getPackageName()) + ")";
    }
}
