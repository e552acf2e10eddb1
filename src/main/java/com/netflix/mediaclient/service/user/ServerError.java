package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.game.SignInFailed;
import com.netflix.cl.model.event.discrete.game.SignInSucceeded;
import com.netflix.cl.model.game.AuthType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.util.init;
import com.netflix.nfgsdk.R;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import java.util.Arrays;
import java.util.List;

/**
 * Signs the user in with an SSO token read from NGP shared storage.
 */
public final class ServerError extends NetworkError {
    private static final String TAG_FLOW = "nf_userAgent_FlowNgpSso";

    public interface NoConnectionError {
        void onSsoLoginComplete(Status status);
    }

    /**
     * The callbacks read this field when they fire, not when they are created. If AuthFailureError
     * is called again before an earlier flow finishes, that earlier flow reports to the newer
     * listener.
     */
    NoConnectionError listener;
    private final NgpStoreApi storeApi;

    public ServerError(Handler handler, UserAgentImpl userAgent, com.netflix.mediaclient.service.msl.JSONException ngpLogger, NgpStoreApi storeApi) {
        super(handler, userAgent, ngpLogger);
        this.storeApi = storeApi;
    }

    // API
    public final void AuthFailureError(NoConnectionError loginListener) {
        Log.ParseError(TAG_FLOW, "%s execute:: starting NgpSsoLoginWorkflow", Request$ResourceLocationType);
        this.listener = loginListener;

        com.netflix.mediaclient.service.deviceauth.ServerError.NetworkError flowCallback = new com.netflix.mediaclient.service.deviceauth.ServerError.NetworkError() {
            @Override
            public void AuthFailureError(NgpStoreApi.NgpSsoStoreBlob blob) {
                // A missing blob and a blob without a token are handled the same way. The listener
                // gets NoConnectionError.snapshot, and no SignInFailed event is logged.
                if (blob == null ||  blob.ssoToken == null) {
                    Log.NoConnectionError(TAG_FLOW, "%s onSsoTokenReadFromSharedStorage:: no sso token in shared storage, user will need to sign in manually!", Request$ResourceLocationType);
                    listener.onSsoLoginComplete(com.netflix.mediaclient.android.app.NoConnectionError.snapshot);
                    return;
                }

                Log.ParseError(TAG_FLOW, "%s onSsoTokenReadFromSharedStorage:: SSO token found, try consuming it", Request$ResourceLocationType);
                String currentAppLanguage = ServerError.this.NetworkError.getCurrentAppLanguage();
                List<String> supportedLanguages = Arrays.asList(ServerError.this.NetworkError.c_().getResources().getStringArray(R.array.nf_game_supported_languages));
                com.netflix.mediaclient.service.user.e.JSONException blobToken = new com.netflix.mediaclient.service.user.e.JSONException(blob.ssoToken, currentAppLanguage, ServerError.this.ParseError.NetworkError(), supportedLanguages, new com.netflix.mediaclient.service.user.e.JSONException.AuthFailureError() {
                    @Override
                    public void AuthFailureError(Status status) {
                        Log.NoConnectionError(TAG_FLOW, "%s can not sign in using SSO token! %s", Request$ResourceLocationType, status);
                        notifyAndLogCLSsoFailed(status);
                        listener.onSsoLoginComplete(status);
                        // Only a token-consumption failure reaches this extra call. A failure
                        // later in AuthFailureError(data, ...) does not.
                        NoConnectionError_3.NoConnectionError("onNgpSSOLoginFailed");
                    }

                    @Override
                    public void ParseError(com.netflix.mediaclient.service.webclient.model.leafs.NoConnectionError data) {
                        Log.NoConnectionError(TAG_FLOW, "onSsoTokenReadFromSharedStorage got account data");
                        ServerError.this.AuthFailureError(data, new com.netflix.mediaclient.service.user.NetworkError.AuthFailureError() {
                            @Override
                            public void AuthFailureError(Status status) {
                                Log.NetworkError(TAG_FLOW, "%s createSSOTokenLoginCallback:: sign in failed. User will need to sign in manually!", Request$ResourceLocationType);
                                notifyAndLogCLSsoFailed(status);
                                listener.onSsoLoginComplete(status);
                            }

                            @Override
                            public void ParseError() {
                                Log.ParseError(TAG_FLOW, "%s createSSOTokenLoginCallback:: sign in success! Start profile gate!", Request$ResourceLocationType);
                                notifyAndLogCLSsoSuccess();
                                // The logged-in flag is written before the listener hears of
                                // success.
                                init.AuthFailureError(ServerError.this.NetworkError.c_(), "nf_user_status_loggedin", true);
                                listener.onSsoLoginComplete(com.netflix.mediaclient.android.app.NoConnectionError.NetworkError);
                            }
                        });
                    }
                });
                // Runs before blobToken.JSONException() starts the token request.
                ServerError.this.NetworkError.eventAdded().NetworkError().ParseError("TEMP_PROFILE_ID");
                blobToken.JSONException();
            }
        };
        com.netflix.mediaclient.service.deviceauth.ServerError.ParseError(Request$ResourceLocationType, storeApi, flowCallback);
    }

    /**
     * Shared by both failure paths so each one logs a single SignInFailed with AuthType.sso.
     */
    private void notifyAndLogCLSsoFailed(Status status) {
        Log.JSONException(TAG_FLOW, "%s notifyAndLogCLSsoFailed %s", Request$ResourceLocationType, status);
        Logger.INSTANCE.logEvent(new SignInFailed(AuthType.sso));
    }

    private void notifyAndLogCLSsoSuccess() {
        Log.JSONException(TAG_FLOW, "%s notifyAndLogCLSsoSuccess", Request$ResourceLocationType);
        Logger.INSTANCE.logEvent(new SignInSucceeded(AuthType.sso));
    }
}
