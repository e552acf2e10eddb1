/*
 * Keeps returned byte arrays for reuse under a cap on their total length. Each pooled array sits
 * in two lists: bufsBySize, sorted by length so getBuf can take the smallest array that fits, and
 * lruBufs, in return order so trimToSize drops the oldest first. currentSize holds the summed
 * lengths, and every method is synchronized.
 */
package com.netflix.android.volley.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public final class ByteArrayPool {
    private static Comparator<byte[]> BUF_COMPARATOR = new Comparator<byte[]>() {
        @Override // java.util.Comparator
        public final int compare(byte[] lhs, byte[] rhs) {
            return lhs.length - rhs.length;
        }
    };
    private int currentSize = 0;
    private List<byte[]> bufsBySize = new ArrayList<>(64);
    private List<byte[]> lruBufs = new LinkedList<>();
    private final int sizeLimit;

    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public final synchronized byte[] getBuf(int len) {
        for (int i = 0; i < this.bufsBySize.size(); i++) {
            byte[] candidate = this.bufsBySize.get(i);
            // The list is sorted, so the first match is the smallest one that fits. With 128 and
            // 512 pooled, a request for 300 gets the 512 array, which is longer than asked.
            if (candidate.length >= len) {
                this.currentSize -= candidate.length;
                this.bufsBySize.remove(i);
                this.lruBufs.remove(candidate);
                return candidate;
            }
        }
        // Fresh arrays are not counted in currentSize until they are returned.
        return new byte[len];
    }

    public final synchronized void returnBuf(byte[] buf) {
        if (buf != null) {
            // An array longer than the whole limit is dropped instead of pooled.
            if (buf.length <= this.sizeLimit) {
                this.lruBufs.add(buf);
                int pos = Collections.binarySearch(this.bufsBySize, buf, BUF_COMPARATOR);
                if (pos < 0) {
                    // binarySearch gives -(insertion point) - 1 when no equal length exists, so
                    // this turns it into the index that keeps the list sorted.
                    pos = (-pos) - 1;
                }
                this.bufsBySize.add(pos, buf);
                this.currentSize += buf.length;
                trimToSize();
            }
        }
    }

    private synchronized void trimToSize() {
        while (this.currentSize > this.sizeLimit) {
            // Evicts in return order, not by size.
            byte[] remove = this.lruBufs.remove(0);
            // Array equality is identity, so this removes the same instance taken from lruBufs.
            this.bufsBySize.remove(remove);
            this.currentSize -= remove.length;
        }
    }
}
