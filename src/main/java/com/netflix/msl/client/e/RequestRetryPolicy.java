package com.netflix.msl.client.e;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public class RequestRetryPolicy implements RetryPolicy {


    /**
     * number of retries allowed
     */
    private final int maxRetries;

    /**
     * backoff multiplier
     */
    private final float backoffMultiplier;

    /**
     * current timeout in milliseconds
     */
    private int timeoutMs;

    /**
     * current number of retries
     */
    private int retryCount;

    /**
     * Creates the request handler for the given client.
     *
     * @param client client
     * @return request handler
     */
    public static ParseError create(final com.netflix.msl.client.JSONException client) {
        client.entityConfig();
        client.entityConfig();
        // This always returns the default (SSO) handler.
        return new DefaultRequestHandler(client);
    }

    /**
     * Constructs a new retry policy using the default timeouts.
     */
    public RequestRetryPolicy() {
        // The default initial timeout is 2500 ms.
        this(2500);
    }

    /**
     * Constructs a new retry policy.
     *
     * @param initialTimeoutMs  The initial timeout for the policy.
     */
    public RequestRetryPolicy(int initialTimeoutMs) {
        timeoutMs = initialTimeoutMs;
        // Retries and multiplier are fixed, whatever timeout is passed.
        maxRetries = 2;
        backoffMultiplier = 1f;
    }

    /**
     * Returns the current timeout.
     */
    @Override
    public int getCurrentTimeout() {
        return timeoutMs;
    }

    /**
     * Returns the current retry count.
     */
    @Override
    public int getCurrentRetryCount() {
        return retryCount;
    }

    /**
     * Prepares for the next retry by applying a backoff to the timeout.
     *
     * @param error The error code of the last attempt.
     */
    @Override
    public void retry(final VolleyError error) throws VolleyError {
        retryCount++;
        // With the multiplier of 1 the timeout doubles on each retry: 2500, 5000, 10000 ms. The
        // int += float assignment narrows the result and clamps at Integer.MAX_VALUE.
        timeoutMs += (timeoutMs * backoffMultiplier);
        // The count is incremented before the check. The first two calls pass, and the third
        // throws the given error after updating both the count and the timeout.
        final boolean retryOk = retryCount <= maxRetries;
        if (!retryOk) {
            throw error;
        }
    }

    @Override
    public String toString() {
        return String.format("" + getClass().getSimpleName() + ": %d, %d / %d [%dms]", hashCode(), retryCount, maxRetries, timeoutMs);
    }
}
