package app.util2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * Delegating InputStream that records the last IOException from read and skip before rethrowing
 * it. release clears the instance and offers it to the static pool. Because every method
 * dereferences wrapped, wrapped must be set again before the instance is reused.
 */
public final class PooledInputStream extends InputStream {
    /**
     * Shared by all instances. release adds to it while holding the deque's own lock, and its
     * initial capacity of 0 grows as needed.
     */
    public static final ArrayDeque<PooledInputStream> pool = new ArrayDeque<>(0);

    public InputStream wrapped;
    /**
     * Set only by the read and skip methods; available, mark, reset and close leave it alone.
     */
    public IOException lastException;

    @Override
    public int available() throws IOException {
        return wrapped.available();
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public void mark(int mark) {
        wrapped.mark(mark);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            return wrapped.read();
        } catch (IOException ex) {
            lastException = ex;
            throw ex;
        }
    }

    /**
     * Does not close wrapped. Calling close after release would dereference a null wrapped, so
     * close first, then release.
     */
    public void release() {
        lastException = null;
        wrapped = null;
        synchronized (pool) {
            pool.offer(this);
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return wrapped.skip(byteCount);
        } catch (IOException ex) {
            lastException = ex;
            throw ex;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return wrapped.read(buffer);
        } catch (IOException ex) {
            lastException = ex;
            throw ex;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        try {
            return wrapped.read(buffer, byteOffset, byteCount);
        } catch (IOException ex) {
            lastException = ex;
            throw ex;
        }
    }
}
