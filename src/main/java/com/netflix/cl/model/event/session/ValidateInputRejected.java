/*
 * Builds a session-ended event for rejected input validation that carries an error string.
 * toJSONObject serializes the parent event first, then adds the error under a field name that
 * decodeValue computes at runtime. decodeValue works under a lock on EventSender.ParseError and
 * uses static fields of EventSender as its loop index and scratch value.
 */
package com.netflix.cl.model.event.session;

import android.view.ViewConfiguration;

import com.e.b.EventSender;
import com.netflix.cl.model.event.session.action.ValidateInput;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateInputRejected extends SessionEnded {
    private static int stateA;
    private String error;
    private static int stateB = 1;
    private static char keyChar;
    private static int keyInt = 2023517724;
    private static long keyLong;

    public ValidateInputRejected(ValidateInput validateInput, String error) {
        super(validateInput);
        addContextType("");
        this.error = error;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Static counters update on every serialization; for example stateB of 1 gives i of 100,
        // so stateA becomes 100.
        int i = stateB + 99;
        stateA = i % 128;
        int i1 = i % 2;
        JSONObject json = super.toJSONObject();
        // The field name comes from decodeValue, with its int and char arguments derived from
        // ViewConfiguration values; intern returns the shared canonical copy.
        ExtCLUtils.addStringToJson(json, decodeValue((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 88324319,
                "", "", "", (char) (167 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern(), this.error);
        int i2 = stateA + 95;
        stateB = i2 % 128;

        // With stateA at 100, i2 is 195, which is odd, so the JSON is returned here.
        if (!(i2 % 2 == 0)) {
            return json;
        }

        try {
            int i3 = 36 / 0;
            return json;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated string using a rolling key derived from the seed arrays.
    private static String decodeValue(int i, String str, String str2, String str3, char c) {
        char[] keyChars;
        char[] dataChars;
        char[] seedChars;
        if (str3 != null) {
            keyChars = str3.toCharArray();
        } else {
            keyChars = null;
        }
        if (str2 != null) {
            dataChars = str2.toCharArray();
        } else {
            dataChars = null;
        }
        if (str != null) {
            seedChars = str.toCharArray();
        } else {
            seedChars = null;
        }
        String result;
        // The loop index and scratch value are static fields on EventSender, so the lock keeps
        // concurrent calls from sharing them mid-loop.
        synchronized (EventSender.ParseError) {
            // Both str3 and str must be non-null, and each needs at least four characters, because
            // the loop indexes slots 0 to 3.
            char[] key = (char[]) keyChars.clone();
            char[] seed = (char[]) seedChars.clone();
            key[0] = (char)(key[0] ^ c);
            seed[2] = (char)(seed[2] + i);
            int length = dataChars.length;
            char[] output = new char[length];
            EventSender.NetworkError = 0;
            while (EventSender.NetworkError < length) {
                // Slots rotate: position 0 reads seed slot 2 and writes slot 3, and position 1
                // reads slot 3 and writes slot 0.
                int i4 = (EventSender.NetworkError + 2) % 4;
                int i5 = (EventSender.NetworkError + 3) % 4;
                // The new key char is the remainder mod 65535, and the quotient of the matching
                // sum becomes the next seed value.
                EventSender.JSONException = (char)((seed[i4] + (key[EventSender.NetworkError % 4] * 32718)) % 65535);
                seed[i5] = (char)((seed[i4] + (key[i5] * 32718)) / 65535);
                key[i5] = EventSender.JSONException;
                output[EventSender.NetworkError] = (char)(((((key[i5] ^ dataChars[EventSender.NetworkError]) ^ keyLong) ^ keyInt) ^ keyChar));
                EventSender.NetworkError++;
            }
            String decoded = new String(output);
            result = decoded;
        }
        return result;
    }
}
