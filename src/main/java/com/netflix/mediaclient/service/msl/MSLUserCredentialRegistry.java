package com.netflix.mediaclient.service.msl;

/**
 * The credentials the MSL layer holds for one user.
 */
public interface MSLUserCredentialRegistry {
    /** The profile the credentials belong to; null when no profile is selected. */
    String JSONException();
}
