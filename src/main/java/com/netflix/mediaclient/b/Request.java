/*
 * Keeps string values encrypted with AES-GCM in the private preferences file nf_secure_store. The
 * nested store is set up with a device id, whose SHA-256 digest becomes the key, and is then
 * fetched through the static getter. A write seals each value under a fresh random IV and stores
 * IV plus ciphertext as Base64; a read splits them apart again.
 */
package com.netflix.mediaclient.b;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holder of the secure store.
 */
public final class Request {
    private Request() {
    }

    /**
     * Values kept encrypted (AES-GCM) in the app's private preferences, under a key made from the
     * device id it was set up with.
     */
    public static final class ResourceLocationType {
        /**
         * Replaced on every setup call; the getter throws until the first one.
         */
        private static ResourceLocationType instance;

        private final SharedPreferences prefs;
        private final SecretKeySpec key;
        private final SecureRandom random = new SecureRandom();

        private ResourceLocationType(Context context, Object keySource) throws GeneralSecurityException {
            prefs = context.getSharedPreferences("nf_secure_store", Context.MODE_PRIVATE);
            // The 32-byte SHA-256 digest gives an AES-256 key. The same device id always yields
            // the same key, so values stay readable across process restarts.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(keySource).getBytes(StandardCharsets.UTF_8));
            key = new SecretKeySpec(digest, "AES");
        }

        /** Sets the store up for the app, keyed by the given device id. */
        public static synchronized void JSONException(Context context, Object keySource) throws GeneralSecurityException {
            instance = new ResourceLocationType(context.getApplicationContext(), keySource);
        }

        /** The store; it must have been set up. */
        public static synchronized ResourceLocationType JSONException() {
            if (instance == null) {
                throw new IllegalStateException("secure store not set up");
            }
            return instance;
        }

        public void AuthFailureError(String name, String value) throws GeneralSecurityException {
            // GCM needs a new IV for every encryption under one key, so each write draws 12 random
            // bytes.
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Layout is IV then ciphertext with its 16-byte tag. A 5-byte value gives 12 + 5 + 16
            // = 33 bytes, which is 44 Base64 characters.
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            // apply queues the disk write and returns, so a reader in the same process already
            // sees the new value.
            prefs.edit().putString(name, Base64.encodeToString(out, Base64.NO_WRAP)).apply();
        }

        /** The value, or null when none is stored. */
        public String AuthFailureError(String name) throws GeneralSecurityException {
            String stored = prefs.getString(name, null);
            if (stored == null) {
                return null;
            }
            byte[] in = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV and the rest is ciphertext plus tag. If the key or the
            // bytes differ from the write, doFinal fails the tag check and throws.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        }
    }
}
