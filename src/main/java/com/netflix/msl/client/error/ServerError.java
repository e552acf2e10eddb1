package com.netflix.msl.client.error;

final class ServerError extends ParseError {
    static int errorCode = 106046;
    ServerError(com.netflix.msl.b.NetworkError parseError, com.netflix.msl.client.JSONException error){
        super(parseError,error);
    }
    @Override
    final int getErrorCode() {
        return errorCode;
    }
    @Override
    public final void handleError() {
        AuthFailureError.send().NoConnectionError();
    }


}
