/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.b;

/**
 * Debug hooks of a message context.
 */
public interface ServerError {
}
