/*
 * Computes HMAC-SHA256 over data fed in pieces, keyed by Base64 text. The first update creates and
 * keys the Mac, so a bad key fails only then. Both methods lock the instance because they share
 * the one Mac.
 */
package com.netflix.msl.client.c;

import com.netflix.msl.MslCryptoException;

import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA256 under the application key (Base64): update(data) takes the data in,
 * doFinal() gives the HMAC of all data taken in and starts over.
 */
public final class ParseError {
    private static final String ALGORITHM = "HmacSHA256";
    private final String key;
    private Mac mac;

    public ParseError(final String key) {
        this.key = key;
    }

    public synchronized ParseError update(final byte[] data) throws MslCryptoException {
        if (mac == null) {
            try {
                mac = Mac.getInstance(ALGORITHM);
                mac.init(new SecretKeySpec(Base64.getDecoder().decode(key), ALGORITHM));
            } catch (GeneralSecurityException | IllegalArgumentException e) {
                // Reset so that a Mac made by getInstance but not keyed by init is not kept; the
                // next call tries again.
                mac = null;
                throw new MslCryptoException(com.netflix.msl.AuthFailureError.HMAC_ERROR, e);
            }
        }
        mac.update(data);
        return this;
    }

    public synchronized byte[] doFinal() throws MslCryptoException {
        if (mac == null) {
            // An empty update keys the Mac, so doFinal with no data gives the HMAC of zero bytes.
            update(new byte[0]);
        }
        return mac.doFinal();
    }
}
