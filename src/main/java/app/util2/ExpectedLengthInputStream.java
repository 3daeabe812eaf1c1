package app.util2;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a stream whose total length is known in advance. It throws IOException when end of stream
 * arrives before expectedLength bytes have been counted, so a truncated body becomes an error
 * rather than a silent short read.
 */
public final class ExpectedLengthInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    public ExpectedLengthInputStream(InputStream inputStream, long expectedLength) {
        super(inputStream);
        this.expectedLength = expectedLength;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports at least the bytes still expected. With 100 expected, 40 read and 10 available
        // underneath, it reports 60.
        return (int) Math.max(expectedLength - bytesRead, super.available());
    }

    public void onBytesRead(int byteCount) throws IOException {
        // A negative count means end of stream. Reading past the expected length is allowed and
        // only counted.
        if (byteCount < 0) {
            if (expectedLength - bytesRead > 0) {
                throw new IOException(
                        "Failed to read all expected data"
                                + ", expected: " + expectedLength
                                + ", but read: " + bytesRead
                );
            }
        } else {
            bytesRead += byteCount;
        }
    }

    @Override
    public synchronized int read() throws IOException {
        int result = super.read();
        onBytesRead(result >= 0 ? 1 : -1);
        return result;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Goes through the three-argument read, so the bytes are counted exactly once.
        return read(buffer, 0, buffer.length);
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int result = super.read(buffer, byteOffset, byteCount);
        onBytesRead(result);
        return result;
    }
}
