/*
 * Turns a held Bitmap into a JPEG byte array at quality 100. It compresses into an in-memory
 * stream, releases the source holder and wraps the bytes in a BytesHolder; the load options are
 * not read.
 */
package app.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import app.bytes.BytesHolder;
import app.engine.ResourceHolder;
import app.load.LoadOptions;

public final class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapToBytesTranscoder() {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        this.format = format;
        this.quality = 100;
    }

    @Override
    public final ResourceHolder<byte[]> transcode(ResourceHolder<Bitmap> toTranscode, LoadOptions options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, stream);
        // Release comes only after compress has finished reading the bitmap.
        toTranscode.release();
        return new BytesHolder(stream.toByteArray());
    }
}
