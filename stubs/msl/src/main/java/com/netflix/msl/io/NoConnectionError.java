/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.io;

/**
 * The push-message logger the messaging component is handed; the SDK only creates it.
 */
public class NoConnectionError {
}
