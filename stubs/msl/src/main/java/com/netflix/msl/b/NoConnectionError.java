/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.b;

import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.io.init;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

/**
 * What the SDK supplies for one message: its flags, the parties, and the payload it writes.
 */
public interface NoConnectionError {
    /** Whether the message must be encrypted. */
    boolean Request$ResourceLocationType();

    /** Whether the message must be integrity protected. */
    boolean values();

    /** Whether the message must not be replayed. */
    boolean EventSender();

    /** Whether entity authentication data goes along with a master token. */
    boolean Request();

    /** Whether that holds only for renewals. */
    boolean valueOf();

    /** Whether the message asks for tokens. */
    boolean AuthFailureError();

    ServerError VolleyError();

    /** The user the message is for, or null. */
    String TimeoutError();

    /** Crypto contexts of service tokens, by name. */
    Map<String, com.netflix.msl.a.values> NoConnectionError();

    /** Identity of the remote entity, or null. */
    String ParseError();

    /** The user the message is for, as the SDK's user type, or null. */
    Object NetworkError();

    com.netflix.msl.f.ParseError JSONException(ParseError reauthCode, boolean renewable, boolean required);

    Set<com.netflix.msl.d.NoConnectionError> JSONException() throws MslKeyExchangeException;

    void NetworkError(eventAdded builder, boolean handshake) throws MslException;

    /** Writes the payload of the message. */
    void AuthFailureError(Request$ResourceLocationType output) throws IOException;

    /** Hands over a reply's payload that arrived for this message. */
    void NoConnectionError(init url, InputStream payload);

    /**
     * Why the remote side asked for user re-authentication. The stand-in never asks, so it names no
     * reason.
     */
    enum ParseError {
    }
}
