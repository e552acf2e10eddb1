/*
 * Holds at most one error, a throwable paired with a retryable flag; setError replaces any earlier
 * one, and setting null makes hasError false again.
 */
package com.netflix.msl.client;

public final class ErrorHolder {
    private ErrorInfo error;
    public final boolean hasError() {
        return this.error != null;
    }
    public final void setError(ErrorInfo error) {
        this.error = error;
    }

    public static class ErrorInfo {
        private final Throwable throwable;
        private boolean retryable;
        public ErrorInfo(Throwable throwable, boolean retryable) {
            this.throwable = throwable;
            this.retryable = retryable;
        }
    }
}
