/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.d;

/**
 * Key response data a reply carries.
 */
public interface JSONException {
}
