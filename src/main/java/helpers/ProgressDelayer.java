package helpers;

import android.os.Handler;
import android.os.Looper;

import ui.ProgressDelayCallback;

/**
 * Shows the uploading state only when an upload lasts longer than DELAY_MILLIS, so a quick answer
 * does not flash it. The screen stops it by clearing isRunning and removing pendingTask.
 */
public final class ProgressDelayer {

    public static final long DELAY_MILLIS = 500;

    public final ProgressDelayCallback callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean isRunning;
    public DelayedHideTask pendingTask;

    public ProgressDelayer(ProgressDelayCallback callback) {
        this.callback = callback;
    }

    public void start() {
        isRunning = true;
        pendingTask = new DelayedHideTask(this);
        handler.postDelayed(pendingTask, DELAY_MILLIS);
    }
}
