/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.b;

/**
 * Lets a message context attach service tokens; the stand-in sends none.
 */
public final class eventAdded {
}
