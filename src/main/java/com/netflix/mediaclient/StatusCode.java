/*
 * Lists the outcome codes a Status carries, each paired with a fixed number that getError returns.
 * The numbers group by hundreds: 0 to 3 general, 100s network, 200s server, 300s SSO sign-in, 400s
 * sign-in input and 500 the public handle.
 */
package com.netflix.mediaclient;

/**
 * Result codes carried by a Status. The number is what error reports send as the error code.
 */
public enum StatusCode {
    OK(0),
    UNKNOWN(1),
    NOT_INITIALIZED(2),
    INIT_FAILED(3),

    NETWORK_ERROR(100),
    NO_CONNECTIVITY(101),
    NET_UNKNOWN_HOST_EXCEPTION(102),
    NET_CONNECTION_EXCEPTION(103),
    NET_SOCKET_TIMEOUT_EXCEPTION(104),

    SERVER_ERROR(200),
    RESPONSE_PARSE_ERROR(201),

    SIGNIN_NO_SSO_TOKEN(300),
    CONSUME_SSO_TOKEN_FAILURE(301),
    CONSUME_SSO_TOKEN_INVALID(302),

    ERROR_UNRECOGNIZED_EMAIL(400),
    ERROR_UNRECOGNIZED_CONSUMPTION(401),
    ERROR_UNRECOGNIZED_REDIRECT(402),
    ERROR_UNRECOGNIZED_PHONE(403),
    NGP_LOGIN_INCORRECT_PHONE_NUMBER(404),
    ERROR_ACCOUNT_PASSWORD_NOT_SET(405),
    ERROR_INCORRECT_PASSWORD(406),

    PUBLIC_HANDLE_UNAVAILABLE_ERROR(500);

    /**
     * Set once per constant in the constructor and never changed.
     */
    private final int error;

    StatusCode(int error) {
        this.error = error;
    }

    public int getError() {
        return error;
    }
}
