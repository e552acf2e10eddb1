/*
 * A ByteArrayOutputStream whose backing array is borrowed from a ByteArrayPool and handed back on
 * close, on finalization or when it is outgrown.
 */
package com.netflix.android.volley.c;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    private final ByteArrayPool pool;

    public PooledByteArrayOutputStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        // Starts from at least 256 bytes even for smaller sizes.
        this.buf = pool.getBuf(Math.max(size, 256));
    }

    @Override // java.io.ByteArrayOutputStream, java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.pool.returnBuf(this.buf);
        this.buf = null;
        super.close();
    }

    @Override // java.lang.Object
    public final void finalize() {
        this.pool.returnBuf(this.buf);
    }

    private void ensureCapacity(int extra) {
        if (this.count + extra <= this.buf.length) {
            return;
        }
        // Asks for twice the needed size. With count 200 and a 256-byte buf, writing 100 bytes
        // needs 300, so a 600-byte array is requested, 200 bytes are copied and the old array goes
        // back to the pool.
        byte[] buf = this.pool.getBuf((this.count + extra) << 1);
        System.arraycopy(this.buf, 0, buf, 0, this.count);
        this.pool.returnBuf(this.buf);
        this.buf = buf;
    }

    @Override // java.io.ByteArrayOutputStream, java.io.OutputStream
    public final synchronized void write(byte[] buffer, int offset, int len) {
        // Growing here first means the superclass finds room and never allocates its own array
        // outside the pool.
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }

    @Override // java.io.ByteArrayOutputStream, java.io.OutputStream
    public final synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }
}
