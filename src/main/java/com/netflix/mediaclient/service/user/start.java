package com.netflix.mediaclient.service.user;

import android.content.Context;
import android.os.Handler;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.init;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

/**
 * Helpers of the user agent's flows.
 */
public final class start {
    private start() {
    }

    /**
     * True when the logout blob records a logout made after this game last signed in (the time
     * the sign-in stamps as serviced).
     */
    public static boolean loggedOutSinceSignIn(Context context, NgpStoreApi.LogoutStoreBlob blob) {
        return blob != null && blob.timestamp > init.getLongPref(context, "pref_ngp_logout_serviced_time", 0L);
    }

    /** True while the profile may not play yet: its handle is required and it has none. */
    public static boolean needsHandle(UserProfile profile) {
        UserProfile.HandleConfiguration configuration = profile.getHandleConfiguration();
        String handle = profile.getFullHandle();
        return configuration != null && configuration.isHandleRequired() && (handle == null || handle.isEmpty());
    }

    public static void postSharedLogoutCheckDone(Handler handler, boolean loggedOutElsewhere, UserAgent.SharedLogoutCheckCallback callback) {
        handler.post(() -> callback.onSharedLogoutCheckDone(loggedOutElsewhere));
    }

    /** Tells the caller of a password sign-in how it went. */
    public static void notifyLoginComplete(Handler handler, Status status, UserProfile accountOwner, UserAgentCallback callback) {
        Log.d("nf_userAgent", "login complete " + status + ", account owner " + accountOwner);
        handler.post(() -> callback.onLoginComplete(status));
    }
}
