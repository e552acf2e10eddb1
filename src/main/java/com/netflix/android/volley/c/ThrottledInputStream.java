/*
 * Limits read throughput across every wrapped stream at once, using static counters shared under
 * LOCK. Only read(byte[]) is paced, and all other methods pass straight to the wrapped stream.
 * After each read, the bytes are added to a burst counter and a per-second counter. Once the burst
 * passes 25 ms worth of bytes at the limit, the thread sleeps for any shortfall, unless the rate
 * measured since the last per-second reset is already within the limit.
 */
package com.netflix.android.volley.c;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public final class ThrottledInputStream extends InputStream {
    private static long bytesPerSecondLimit = -1;
    /**
     * With the initial -1 limit, integer division makes this 0 until setLimit runs.
     */
    private static long burstBytes = ((bytesPerSecondLimit * 25) / TimeUnit.SECONDS.toMillis(1));
    private static final Object LOCK = new Object();
    private static long bytesSinceSleep = 0;
    private static long windowStartMillis = 0;
    private static long lastCheckMillis = 0;
    private static long bytesThisSecond = 0;
    private final InputStream wrapped;

    public static InputStream wrap(InputStream inputStream) {
        // The limit is checked only at wrap time here, and read checks it again, so later limit
        // changes still apply to streams already wrapped.
        if (bytesPerSecondLimit == -1) {
            return inputStream;
        }
        return new ThrottledInputStream(inputStream);
    }

    private ThrottledInputStream(InputStream inputStream) {
        this.wrapped = inputStream;
    }

    public static void setLimit(long bytesPerSecond) {
        if (bytesPerSecond == -1) {
            bytesPerSecondLimit = -1L;
        } else {
            // Stores one eighth of the argument. setLimit(8000000) gives a limit of 1000000 and
            // burstBytes of 25000.
            bytesPerSecondLimit = bytesPerSecond / 8;
            burstBytes = (bytesPerSecondLimit * 25) / TimeUnit.SECONDS.toMillis(1);
        }
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        return this.wrapped.read();
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer) throws IOException {
        int bytesRead = this.wrapped.read(buffer);
        if (bytesRead < 0) {
            return bytesRead;
        }
        if (bytesPerSecondLimit == -1) {
            return bytesRead;
        }
        synchronized (LOCK) {
            long startMillis = System.currentTimeMillis();
            bytesThisSecond += bytesRead;
            bytesSinceSleep += bytesRead;
            if (windowStartMillis == 0) {
                windowStartMillis = startMillis;
            }

            if (bytesSinceSleep > burstBytes) {

                long endMillis = System.currentTimeMillis();
                long bytesDeltaMillis = endMillis - windowStartMillis;
                // The time these bytes should take at the limit. With burstBytes 25000, 50000
                // bytes should take 50 ms, so if 20 ms have passed since windowStartMillis, the
                // sleep is 30 ms.
                long bytesCalculatedMillis = (bytesSinceSleep * 25) / burstBytes;
                long millisToSleep = bytesCalculatedMillis - bytesDeltaMillis;

                long timeSinceLastCheck = endMillis - lastCheckMillis;
                // lastCheckMillis starts at 0, so the first burst sees a huge interval, a low
                // measured rate, and no sleep.
                if (timeSinceLastCheck > 0 && bytesThisSecond > 0) {
                    long bytesPerSecond = (bytesThisSecond * 1000) / timeSinceLastCheck;
                    if (bytesPerSecond <= bytesPerSecondLimit) {
                        millisToSleep = 0;
                    }
                }

                try {
                    if (millisToSleep > 0) {
                        // The sleep holds LOCK, so every other throttled read waits as well.
                        Thread.sleep(millisToSleep);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag that sleep cleared, so callers can still see it.
                    Thread.currentThread().interrupt();
                }

                // The burst window resets whether or not a sleep happened.
                bytesSinceSleep = 0;
                windowStartMillis = 0;
            }

            long now = System.currentTimeMillis();
            // The per-second counter restarts once at least 1000 ms have passed since the last
            // reset.
            if (now - lastCheckMillis >= 1000) {
                lastCheckMillis = now;
                bytesThisSecond = 0;
            }
        }
        return bytesRead;
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        return this.wrapped.read(buffer, offset, length);
    }

    @Override // java.io.InputStream
    public final long skip(long n) throws IOException {
        return this.wrapped.skip(n);
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        return this.wrapped.available();
    }

    @Override // java.io.InputStream
    public final void close() throws IOException {
        this.wrapped.close();
    }

    @Override // java.io.InputStream
    public final synchronized void mark(int readlimit) {
        this.wrapped.mark(readlimit);
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException {
        this.wrapped.reset();
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return this.wrapped.markSupported();
    }

    @Override // java.io.InputStream
    public final String toString() {
        return this.wrapped.toString();
    }
}
