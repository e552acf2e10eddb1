package com.netflix.msl.client.error;

/**
 * The third handler NoConnectionError.create picks. The code it is for is not in the given files:
 * errorCode holds a value no error header carries, so create() does not pick it; when run, it
 * records the error with the ESN provider as NetworkError does.
 */
final class AuthFailureError extends ParseError {
    static int errorCode = Integer.MIN_VALUE;

    AuthFailureError(com.netflix.msl.b.NetworkError header, com.netflix.msl.client.JSONException client) {
        super(header, client);
    }

    @Override
    final int getErrorCode() {
        return errorCode;
    }

    @Override
    public final void handleError() {
        client.esnProvider().recordError("MSL error " + header.internalCode() + ": " + header.errorMessage());
    }
}
