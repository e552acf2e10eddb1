package com.netflix.mediaclient.service.deviceauth;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.removeContext;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

/**
 * Reads the single sign-on token that another game left in the NGP store.
 */
public final class ServerError {
    private ServerError() {
    }

    /** Gets the token blob, or null when no game left one. */
    public interface NetworkError {
        void AuthFailureError(NgpStoreApi.NgpSsoStoreBlob blob);
    }

    public static void ParseError(String flow, NgpStoreApi store, NetworkError callback) {
        Log.d("nf_ssoStore", "%s reading the sso store", flow);
        store.readSsoStore(new NgpStoreApi.NoConnectionError<NgpStoreApi.NgpSsoStoreBlob>() {
            @Override
            public boolean isResponseValid(NgpStoreApi.NgpSsoStoreBlob blob) {
                return removeContext.isNotEmpty(blob.ssoToken);
            }

            @Override
            public void onNgpStoreReadDone(NgpStoreApi.NgpSsoStoreBlob blob) {
                callback.AuthFailureError(blob);
            }
        });
    }
}
