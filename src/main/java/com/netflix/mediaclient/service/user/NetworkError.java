package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;

/**
 * Base of the user agent's sign-in flows: each run has a name for the logs, and a signed-in
 * account becomes the user agent's through takeAccount.
 */
public abstract class NetworkError {
    private static final Object LOCK = new Object();
    private static int runs;

    /** Tells how taking the account went. */
    public interface AuthFailureError {
        void onFailure(Status status);

        void onAccountTaken();
    }

    /** Marks steps of the flows in the crash reports. */
    public static final class NoConnectionError_3 {
        private NoConnectionError_3() {
        }

        public static void markStep(String step) {
            com.netflix.mediaclient.service.e.ParseError.JSONException.getInstance().leaveBreadcrumb("userAgent: " + step);
        }
    }

    protected final String runName;
    protected final UserAgentImpl userAgent;
    protected final com.netflix.mediaclient.service.msl.JSONException mslAgent;
    protected final Handler handler;

    protected NetworkError(Handler handler, UserAgentImpl userAgent, com.netflix.mediaclient.service.msl.JSONException mslAgent) {
        this.handler = handler;
        this.userAgent = userAgent;
        this.mslAgent = mslAgent;
        synchronized (LOCK) {
            this.runName = getClass().getSimpleName() + "#" + (++runs);
        }
    }

    /**
     * Makes the account the signed-in one. An account without profiles cannot be used and fails
     * the flow.
     */
    protected final void takeAccount(com.netflix.mediaclient.service.webclient.model.leafs.NoConnectionError data,
                                          AuthFailureError callback) {
        if (data.getProfiles().isEmpty()) {
            Log.w("nf_userAgent", "%s account %s has no profiles", runName, data.getOwnerGuid());
            callback.onFailure(new UserAgentStatus(StatusCode.RESPONSE_PARSE_ERROR, "account has no profiles"));
            return;
        }
        userAgent.getManager().setAccount(data);
        callback.onAccountTaken();
    }
}
