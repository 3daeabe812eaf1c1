/*
 * OkHttp request body that streams a file in 2048-byte chunks and reports upload progress as a
 * percentage on the main thread. Its length and media type come from the file and the given MIME
 * string. Each chunk read posts a ProgressUpdate to a main-looper Handler before the chunk is
 * written to the sink, and the listener receives the percentage there.
 */
package app.launch;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class ProgressFileRequestBody extends RequestBody {
    public final String mimeType;
    public final File file;
    public final ProgressListener listener;

    public interface ProgressListener {
        void onProgress(int i);
    }

    public ProgressFileRequestBody(File file, String str, ProgressListener progressListener) {
        this.mimeType = str;
        this.file = file;
        this.listener = progressListener;
    }

    @Override
    public final long contentLength() {
        return this.file.length();
    }

    @Override
    public final MediaType contentType() {
        String str = this.mimeType;
        try {
            // A MIME string that OkHttp cannot parse yields null, so the body is sent without a
            // content type.
            return MediaType.get(str);
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) {
        try {
            File file = this.file;
            long length = file.length();
            byte[] buffer = new byte[2048];
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                // Posting through a main-looper Handler lets the listener update views, whatever
                // thread OkHttp calls writeTo on.
                Handler handler = new Handler(Looper.getMainLooper());
                long written = 0L;
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read == -1) {
                        return;
                    }
                    // The posted value is the byte count before this chunk. Example: a 5000-byte
                    // file reads 2048, 2048 and 904 bytes and posts 0, 40 and 81 percent. An empty
                    // file posts nothing, so totalBytes is never 0 when it is divided by.
                    handler.post(new ProgressUpdate(written, length));
                    written += (long) read;
                    bufferedSink.write(buffer, 0, read);
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions, such as an IOException from reading, are rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class ProgressUpdate implements Runnable {
        public final long bytesWritten;
        public final long totalBytes;

        public ProgressUpdate(long j, long j2) {
            this.bytesWritten = j;
            this.totalBytes = j2;
        }

        @Override
        public final void run() {
            // Integer division truncates: 4096 of 5000 bytes gives 81, not 82.
            ProgressFileRequestBody.this.listener.onProgress((int) ((this.bytesWritten * 100) / this.totalBytes));
        }
    }
}
