/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl;

/**
 * The ESN migration could not reach the remote side.
 */
public class EsnMigrationFailedNoNetworkException extends EsnMigrationFailedException {
    public EsnMigrationFailedNoNetworkException() {
        super("ESN migration failed: no network");
    }
}
