package com.netflix.mediaclient.service.deviceauth;

import java.util.Locale;

/**
 * The edge stacks the SDK can talk to. The endpoint URL of a stack is a setting, the system
 * property "nfgsdk.endpoint." + the stack's name in lower case (for PROD: nfgsdk.endpoint.prod).
 */
public enum NoConnectionError {
    PROD;

    public static final String URL_PROPERTY_PREFIX = "nfgsdk.endpoint.";

    /**
     * The stack with the given ordinal, as stored in the "api_stack_preference" preference; PROD for
     * an ordinal no stack has.
     */
    public static NoConnectionError NoConnectionError(final int ordinal) {
        final NoConnectionError[] stacks = values();
        return ordinal >= 0 && ordinal < stacks.length ? stacks[ordinal] : PROD;
    }

    /** The endpoint URL of this stack, or null when its setting is not there. */
    public String url() {
        final String url = System.getProperty(URL_PROPERTY_PREFIX + name().toLowerCase(Locale.ROOT));
        return url == null || url.trim().isEmpty() ? null : url.trim();
    }
}
