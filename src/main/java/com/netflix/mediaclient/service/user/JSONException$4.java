package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;

/**
 * The credentials of one profile that the MSL store holds.
 */
public final class JSONException$4 implements MSLUserCredentialRegistry {
    private final String profileId;

    public JSONException$4(String profileId) {
        this.profileId = profileId;
    }

    @Override
    public String JSONException() {
        return profileId;
    }
}
