package com.netflix.mediaclient.service.user.a;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;

/**
 * What the request layer tells the user agent or asks of it: a renewed gamer access token, the
 * service's demand to sign out, and a profile's credentials.
 */
public interface JSONException {
    void onGamerAccessTokenRenewed(String renewedGamerAccessToken);

    void requestMslLogout();

    /** The credentials stored for the profile, or null when there are none. */
    MSLUserCredentialRegistry getMSLUserCredentialRegistry(String profileId);
}
