/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.io;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An object of named values. Putting null removes the name; the typed getters fail on a missing
 * name or a value of another type, the optional ones give their default instead.
 */
public class eventAdded {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** Puts a value, or removes the name for null. */
    public void put(final String key, final Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    /** The string under key. */
    public String getString(final String key) throws MslEncoderException {
        return get(key, String.class);
    }

    /** The string under key, or def. */
    public String optString(final String key, final String def) {
        final Object value = values.get(key);
        return value instanceof String ? (String) value : def;
    }

    /** The int under key. */
    public int getInt(final String key) throws MslEncoderException {
        return get(key, Number.class).intValue();
    }

    /** The bytes under key. */
    public byte[] getBytes(final String key) throws MslEncoderException {
        return get(key, byte[].class);
    }

    /** The bytes under key, or def. */
    public byte[] optBytes(final String key, final byte[] def) {
        final Object value = values.get(key);
        return value instanceof byte[] ? (byte[]) value : def;
    }

    private <T> T get(final String key, final Class<T> type) throws MslEncoderException {
        final Object value = values.get(key);
        if (!type.isInstance(value)) {
            throw new MslEncoderException(value == null ? "no value for " + key : key + " is not a " + type.getSimpleName());
        }
        return type.cast(value);
    }

    @Override
    public String toString() {
        return values.keySet().toString();
    }
}
