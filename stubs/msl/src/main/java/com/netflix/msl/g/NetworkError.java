/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.g;

/**
 * A master token: what the remote side issued to the entity. The stand-in issues none.
 */
public final class NetworkError {
    private NetworkError() {
    }
}
