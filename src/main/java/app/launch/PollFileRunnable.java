/*
 * Polls for a file at filePath through a Handler, reposting itself every 250 ms until the file
 * exists or the attempts run out. The attempt count lives in a one-element array shared with the
 * caller, which lets the same runnable keep count across reposts. For example, starting at 0,
 * checks run at 0, 250 … 2250 ms, and the eleventh run, at 2500 ms, reports failure.
 */
package app.launch;

import android.net.Uri;
import android.os.Handler;

import com.gartetia.android.model.MediaFile;

import java.io.File;

/**
 * Checks up to 10 times, 250 ms apart, whether the file behind the given path exists,
 * notifying the callback of success or failure.
 */
public final class PollFileRunnable implements Runnable {
    public final int[] attempts;
    public final String filePath;
    public final ImageResizer.ResizeResultCallback callback;
    public final Handler handler;

    public PollFileRunnable(int[] attempts, String filePath, ImageResizer.ResizeResultCallback callback, Handler handler) {
        this.attempts = attempts;
        this.filePath = filePath;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The limit is checked before the increment, so a caller that starts the counter above 0
        // gets fewer checks.
        if (attempts[0] >= 10) {
            callback.onFailure();
            return;
        }

        attempts[0]++;
        Uri resultUri = androidx.databinding.a_2.p(filePath);
        MediaFile file = FilePickerHelper.createAttachment(resultUri);
        // A missing attachment fails at once, with no retry.
        if (file == null) {
            callback.onFailure();
            return;
        }

        if (new File(file.localPath).exists()) {
            callback.onSuccess(resultUri);
        } else {
            // Posting this same instance keeps the shared counter and arguments for the next
            // check.
            handler.postDelayed(this, 250);
        }
    }
}
