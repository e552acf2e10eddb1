/*
 * Handles error code 106046 by having the client's ESN provider drop its ESN; the constructor only
 * passes the header and client on to the base class.
 */
package com.netflix.msl.client.error;

final class ServerError extends ParseError {
    static int errorCode = 106046;
    ServerError(com.netflix.msl.b.NetworkError header, com.netflix.msl.client.JSONException client){
        super(header,client);
    }
    @Override
    final int getErrorCode() {
        return errorCode;
    }
    @Override
    public final void handleError() {
        client.esnProvider().dropEsn();
    }


}
