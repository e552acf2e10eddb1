/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.g;

/**
 * A user ID token the remote side issued for a user. The stand-in issues none.
 */
public final class valueOf {
    private valueOf() {
    }
}
