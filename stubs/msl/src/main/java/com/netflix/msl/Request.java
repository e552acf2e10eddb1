/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl;

/**
 * Key exchange factory, bound to the SDK's ESN provider. The stand-in exchanges no keys, so it only
 * holds the provider.
 */
public final class Request {
    private final Object esnProvider;

    public Request(final Object esnProvider) {
        this.esnProvider = esnProvider;
    }

    @Override
    public String toString() {
        return "KeyExchangeFactory(" + esnProvider + ")";
    }
}
