/*
 * Each notify method posts one message per listener to the given handler, so listeners run on that
 * handler's thread, one after another, after the caller returns.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import java.util.Set;

/**
 * Tells the user status listeners, on the agent's handler.
 */
public final class reinitForVppa {
    /**
     * Has only static methods and is never instantiated.
     */
    private reinitForVppa() {
    }

    /** Signed out. */
    public static void notifyLogout(Handler handler, Set<UserStatusListener> listeners, UserAgent.LogoutReason reason) {
        // An empty set posts nothing; each listener gets its own post, so a listener that throws
        // does not stop the posts already queued for the others.
        for (UserStatusListener listener : listeners) {
            handler.post(() -> listener.onLogout(reason));
        }
    }

    /** Signed in. */
    public static void notifyLogin(Handler handler, Set<UserStatusListener> listeners) {
        for (UserStatusListener listener : listeners) {
            handler.post(listener::onLogin);
        }
    }

    /** A profile switch finished. */
    public static void notifyProfileChange(Handler handler, Set<UserStatusListener> listeners, boolean success) {
        for (UserStatusListener listener : listeners) {
            handler.post(() -> listener.onProfileChange(success));
        }
    }
}
