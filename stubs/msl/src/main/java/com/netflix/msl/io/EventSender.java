/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.io;

/**
 * An encoder format. The stand-in encodes nothing, so a format only names itself.
 */
public final class EventSender {
    private final String name;

    public EventSender(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
