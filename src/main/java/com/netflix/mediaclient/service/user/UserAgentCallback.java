package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;

/**
 * The outcome of one user agent request, on the main thread. Each request calls the one method
 * that fits it.
 */
public interface UserAgentCallback {
    /** A password sign-in finished. */
    default void onLoginComplete(Status status) {
    }

    /** A profile switch finished. */
    default void onProfileSelectionResult(Status status) {
    }

    /** A sign-out finished; the message is the service's, when it sent one. */
    default void onLogoutComplete(Status status, String message) {
    }
}
