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
    boolean isEncrypted();

    /** Whether the message must be integrity protected. */
    boolean isIntegrityProtected();

    /** Whether the message must not be replayed. */
    boolean isNonReplayable();

    /** Whether entity authentication data goes along with a master token. */
    boolean isEntityAuthDataWithMasterToken();

    /** Whether that holds only for renewals. */
    boolean isEntityAuthDataWithMasterTokenOnRenewal();

    /** Whether the message asks for tokens. */
    boolean isRequestingTokens();

    ServerError getDebugContext();

    /** The user the message is for, or null. */
    String getUserId();

    /** Crypto contexts of service tokens, by name. */
    Map<String, com.netflix.msl.a.values> getServiceTokenCryptoContexts();

    /** Identity of the remote entity, or null. */
    String getRemoteEntityIdentity();

    /** The user the message is for, as the SDK's user type, or null. */
    Object getUser();

    com.netflix.msl.f.ParseError getUserAuthData(ParseError reauthCode, boolean renewable, boolean required);

    Set<com.netflix.msl.d.NoConnectionError> getKeyRequestData() throws MslKeyExchangeException;

    void updateServiceTokens(eventAdded builder, boolean handshake) throws MslException;

    /** Writes the payload of the message. */
    void write(Request$ResourceLocationType output) throws IOException;

    /** Hands over a reply's payload that arrived for this message. */
    void read(init url, InputStream payload);

    /**
     * Why the remote side asked for user re-authentication. The stand-in never asks, so it names no
     * reason.
     */
    enum ParseError {
    }
}
