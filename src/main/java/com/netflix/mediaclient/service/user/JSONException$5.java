package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;

/**
 * The user a sign-out request is made for: the user id, the service token if one is held and the
 * credential registry they come from.
 */
public final class JSONException$5 {
    private final Object userId;
    private final Object serviceToken;
    private final MSLUserCredentialRegistry registry;

    public JSONException$5(Object userId, Object serviceToken, MSLUserCredentialRegistry registry) {
        this.userId = userId;
        this.serviceToken = serviceToken;
        this.registry = registry;
    }

    @Override
    public String toString() {
        return "SignOutUser{" + userId + ", token " + (serviceToken != null) + ", " + registry.JSONException() + "}";
    }
}
