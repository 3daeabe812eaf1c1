package app.util2;

import java.io.FilterInputStream;
import java.io.IOException;

/**
 * Caps the bytes that can be read or skipped after mark on a PooledInputStream. mark sets limit to
 * readlimit, and each read or skip subtracts the bytes actually consumed. Once limit reaches 0,
 * reads return -1 and skips return 0. reset restores the unlimited state.
 */
public final class BudgetInputStream extends FilterInputStream {
    /**
     * Sentinel for "no budget". A real budget never drops below 0, because bytesAllowed caps each
     * request at what remains.
     */
    private static final int UNLIMITED = Integer.MIN_VALUE;
    public int limit = UNLIMITED;

    public BudgetInputStream(PooledInputStream inputStream) {
        super(inputStream);
    }

    @Override
    public int available() throws IOException {
        return limit == UNLIMITED ? super.available() : Math.min(limit, super.available());
    }

    /**
     * Returns -1 when the budget is spent, the budget when the request exceeds it, and the request
     * otherwise. For example, with limit 5, a request for 8 gives 5; after those 5 are consumed,
     * the next call gives -1.
     */
    public long bytesAllowed(long byteCount) {
        if (limit == 0) {
            return -1;
        }

        if (limit != UNLIMITED && byteCount > limit) {
            return limit;
        }

        return byteCount;
    }

    public void consumeLimit(long consumedBytes) {
        // An end-of-stream result of -1 is not subtracted from the budget.
        if (limit != UNLIMITED && consumedBytes != -1) {
            this.limit -= consumedBytes;
        }
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        limit = readlimit;
    }

    @Override
    public int read() throws IOException {
        if (bytesAllowed(1) == -1) {
            return -1;
        }

        int b = super.read();
        consumeLimit(1);
        return b;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        limit = UNLIMITED;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        byteCount = bytesAllowed(byteCount);
        if (byteCount == -1) {
            return 0;
        }

        long bytesSkipped = super.skip(byteCount);
        consumeLimit(bytesSkipped);
        return bytesSkipped;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        // The cast cannot overflow, because bytesAllowed never returns more than the int it was
        // given.
        byteCount = (int) bytesAllowed(byteCount);
        if (byteCount == -1) {
            return -1;
        }

        byteCount = super.read(buffer, byteOffset, byteCount);
        consumeLimit(byteCount);
        return byteCount;
    }
}
