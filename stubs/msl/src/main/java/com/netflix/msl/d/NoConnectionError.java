/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.d;

/**
 * Key request data a message carries to ask for session keys.
 */
public interface NoConnectionError {
}
