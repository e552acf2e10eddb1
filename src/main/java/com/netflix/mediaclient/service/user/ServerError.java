/*
 * Signs a user in with an SSO token taken from a blob in NGP shared storage. startLogin stores the
 * listener, then passes a callback to a static read that delivers the blob. When the blob arrives,
 * a missing token ends the run at once. Otherwise the token, the app language and the supported
 * languages go into a token request, which returns account data. That data goes to takeAccount
 * from the base class. Each of the four outcomes reports to the listener field, and the three that
 * follow the token request also log a sign-in event.
 */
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

    /**
     * Gets the final Status of a login run: NO_SSO_TOKEN, OK, or the failure Status from either
     * the token step or the account step.
     */
    public interface NoConnectionError {
        void onSsoLoginComplete(Status status);
    }

    /**
     * The callbacks read this field when they fire, not when they are created. If startLogin
     * is called again before an earlier flow finishes, that earlier flow reports to the newer
     * listener.
     */
    NoConnectionError listener;
    /**
     * Passed to the static read at the end of startLogin, which fetches the SSO blob.
     */
    private final NgpStoreApi storeApi;

    /**
     * The handler, user agent and logger go to the base class; only the store is kept here.
     */
    public ServerError(Handler handler, UserAgentImpl userAgent, com.netflix.mediaclient.service.msl.JSONException ngpLogger, NgpStoreApi storeApi) {
        super(handler, userAgent, ngpLogger);
        this.storeApi = storeApi;
    }

    // API
    public final void startLogin(NoConnectionError loginListener) {
        Log.e(TAG_FLOW, "%s execute:: starting NgpSsoLoginWorkflow", runName);
        this.listener = loginListener;

        com.netflix.mediaclient.service.deviceauth.ServerError.NetworkError flowCallback = new com.netflix.mediaclient.service.deviceauth.ServerError.NetworkError() {
            @Override
            public void AuthFailureError(NgpStoreApi.NgpSsoStoreBlob blob) {
                // A null blob and a blob without a token take the same path. Unlike the later
                // failures, this path logs no SignInFailed event.
                if (blob == null ||  blob.ssoToken == null) {
                    Log.d(TAG_FLOW, "%s onSsoTokenReadFromSharedStorage:: no sso token in shared storage, user will need to sign in manually!", runName);
                    listener.onSsoLoginComplete(com.netflix.mediaclient.android.app.NoConnectionError.NO_SSO_TOKEN);
                    return;
                }

                Log.e(TAG_FLOW, "%s onSsoTokenReadFromSharedStorage:: SSO token found, try consuming it", runName);
                String currentAppLanguage = ServerError.this.userAgent.getCurrentAppLanguage();
                // Built on each run from the app's resource array, so the list that goes to the
                // token request matches the current resources.
                List<String> supportedLanguages = Arrays.asList(ServerError.this.userAgent.c_().getResources().getStringArray(R.array.nf_game_supported_languages));
                // The request's callback has two outcomes: onFailure when the token can't be used,
                // and onAccount when it returns account data.
                com.netflix.mediaclient.service.user.e.JSONException blobToken = new com.netflix.mediaclient.service.user.e.JSONException(blob.ssoToken, currentAppLanguage, ServerError.this.mslAgent.graphQLRepository(), supportedLanguages, new com.netflix.mediaclient.service.user.e.JSONException.AuthFailureError() {
                    @Override
                    public void onFailure(Status status) {
                        Log.d(TAG_FLOW, "%s can not sign in using SSO token! %s", runName, status);
                        notifyAndLogCLSsoFailed(status);
                        listener.onSsoLoginComplete(status);
                        // Only a token-consumption failure reaches this extra call. A failure
                        // later in takeAccount(data, ...) does not.
                        NoConnectionError_3.markStep("onNgpSSOLoginFailed");
                    }

                    @Override
                    public void onAccount(com.netflix.mediaclient.service.webclient.model.leafs.NoConnectionError data) {
                        Log.d(TAG_FLOW, "onSsoTokenReadFromSharedStorage got account data");
                        // Account data goes through the base class's takeAccount, which reports
                        // back through a second callback.
                        ServerError.this.takeAccount(data, new com.netflix.mediaclient.service.user.NetworkError.AuthFailureError() {
                            @Override
                            public void onFailure(Status status) {
                                Log.i(TAG_FLOW, "%s createSSOTokenLoginCallback:: sign in failed. User will need to sign in manually!", runName);
                                notifyAndLogCLSsoFailed(status);
                                listener.onSsoLoginComplete(status);
                            }

                            @Override
                            public void onAccountTaken() {
                                Log.e(TAG_FLOW, "%s createSSOTokenLoginCallback:: sign in success! Start profile gate!", runName);
                                notifyAndLogCLSsoSuccess();
                                // The logged-in preference is written before the listener gets OK,
                                // so code that reacts to OK can read it as already set.
                                init.putBooleanPref(ServerError.this.userAgent.c_(), "nf_user_status_loggedin", true);
                                listener.onSsoLoginComplete(com.netflix.mediaclient.android.app.NoConnectionError.OK);
                            }
                        });
                    }
                });
                // Runs before blobToken.send() starts the token request.
                ServerError.this.userAgent.mslAgent().graphQLRepository().setUser("TEMP_PROFILE_ID");
                blobToken.send();
            }
        };
        // The flow goes on only when this read calls the callback's AuthFailureError with the
        // blob.
        com.netflix.mediaclient.service.deviceauth.ServerError.ParseError(runName, storeApi, flowCallback);
    }

    /**
     * The Status is written only to the local log. The CL event records just the SSO auth type.
     */
    private void notifyAndLogCLSsoFailed(Status status) {
        Log.w(TAG_FLOW, "%s notifyAndLogCLSsoFailed %s", runName, status);
        Logger.INSTANCE.logEvent(new SignInFailed(AuthType.sso));
    }

    /**
     * Runs only after takeAccount succeeds, and before the preference is written and the listener
     * is told.
     */
    private void notifyAndLogCLSsoSuccess() {
        Log.w(TAG_FLOW, "%s notifyAndLogCLSsoSuccess", runName);
        Logger.INSTANCE.logEvent(new SignInSucceeded(AuthType.sso));
    }
}
