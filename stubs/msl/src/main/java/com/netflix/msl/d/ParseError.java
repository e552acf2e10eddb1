/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.d;

/**
 * A key exchange scheme, known by its name.
 */
public class ParseError {
    private final String name;

    protected ParseError(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
