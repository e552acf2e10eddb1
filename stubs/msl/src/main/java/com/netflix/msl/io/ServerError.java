/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.io;

/**
 * Makes the objects data is encoded into.
 */
public class ServerError {
    /** A new, empty object. */
    public eventAdded createObject() {
        return new eventAdded();
    }
}
