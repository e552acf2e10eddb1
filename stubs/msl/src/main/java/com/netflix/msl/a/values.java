/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.a;

/**
 * A crypto context. The stand-in encrypts and signs nothing, so it asks nothing of one.
 */
public interface values {
}
