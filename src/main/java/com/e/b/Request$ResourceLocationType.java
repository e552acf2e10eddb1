package com.e.b;

/**
 * Shared state of the block decoder in GraphqlAdapters: the lock it holds, the block index and
 * the two halves of the block. The round function and the key step belong to that decoder and
 * need tables that are not in the code, so they only report that they are missing.
 */
public final class Request$ResourceLocationType {
    public static final Object AuthFailureError = new Object();

    public static int ParseError;

    public static int JSONException_3;

    public static int NetworkError;

    private Request$ResourceLocationType() {
    }

    public static int NetworkError(int half) {
        throw new IllegalStateException("The tables of this decoder are not in the code");
    }

    public static void JSONException(int[] roundKeys) {
        throw new IllegalStateException("The tables of this decoder are not in the code");
    }
}
