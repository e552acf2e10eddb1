package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Shared statuses. Callers compare against these instances.
 */
public final class NoConnectionError {
    /** Success. */
    public static final Status OK = new NetflixStatus(StatusCode.OK);
    /** A failure with no more specific status. */
    public static final Status UNKNOWN = new NetflixStatus(StatusCode.UNKNOWN);
    /** The user agent has not been initialized. */
    public static final Status NOT_INITIALIZED = new NetflixStatus(StatusCode.NOT_INITIALIZED);
    /** The agent the caller waited for failed to become ready. */
    public static final Status INIT_FAILED = new NetflixStatus(StatusCode.INIT_FAILED);
    /** No SSO token in shared storage. */
    public static final Status NO_SSO_TOKEN = new NetflixStatus(StatusCode.SIGNIN_NO_SSO_TOKEN);
    /** Sign-in with an email the service doesn't know. */
    public static final Status UNRECOGNIZED_EMAIL = new NetflixStatus(StatusCode.ERROR_UNRECOGNIZED_EMAIL);
    /** Sign-in with a wrong password. */
    public static final Status INCORRECT_PASSWORD = new NetflixStatus(StatusCode.ERROR_INCORRECT_PASSWORD);
    /** Sign-in with a phone number the service doesn't know. */
    public static final Status INCORRECT_PHONE_NUMBER = new NetflixStatus(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER);

    private NoConnectionError() {
    }
}
