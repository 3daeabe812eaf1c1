/*
 * Wraps a byte array as a Resource: get returns the stored array itself, not a copy, the size is
 * its length in bytes, and recycling releases nothing.
 */
package app.bytes;

import androidx.activity.o_2;

import engine.Resource;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        o_2.j(bytes);
        this.bytes = bytes;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

}
