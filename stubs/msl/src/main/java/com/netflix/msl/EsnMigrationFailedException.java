/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl;

/**
 * Moving the device's entity to its new identity did not complete.
 */
public class EsnMigrationFailedException extends MslException {
    public EsnMigrationFailedException() {
        super("ESN migration failed");
    }

    protected EsnMigrationFailedException(final String message) {
        super(message);
    }
}
