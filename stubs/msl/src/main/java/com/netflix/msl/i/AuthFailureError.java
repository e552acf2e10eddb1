/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.i;

/**
 * The context the library works in; the SDK extends it with what its messages need.
 */
public abstract class AuthFailureError {
}
