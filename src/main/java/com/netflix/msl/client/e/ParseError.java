/*
 * A no-argument action. The MSL context holds one as onSent, which sendReauthentication runs after
 * a 2xx re-authentication reply.
 */
package com.netflix.msl.client.e;

import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.client.error.KeyRequestFailedException;

/**
 * Runs one request of the agent.
 */
public interface ParseError {
    void execute() throws EsnMigrationFailedException, MslEntityAuthException, MslCryptoException, KeyRequestFailedException;
}
