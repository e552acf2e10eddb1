/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.c;

/**
 * An entity authentication scheme, known by its name.
 */
public class values {
    public static final values NoConnectionError = new values("NoConnectionError");

    private final String name;

    protected values(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
