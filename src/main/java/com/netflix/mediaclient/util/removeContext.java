package com.netflix.mediaclient.util;

/**
 * String checks that take null.
 */
public final class removeContext {
    private removeContext() {
    }

    /** Whether the string is null or empty. */
    public static boolean isEmpty(final String s) {
        return s == null || s.isEmpty();
    }

    /** Whether the string has at least one character. */
    public static boolean isNotEmpty(final String s) {
        return !isEmpty(s);
    }

    /** Whether both are null or both hold the same characters. */
    public static boolean safeEquals(final String a, final String b) {
        return a == null ? b == null : a.equals(b);
    }
}
