package helpers;

/**
 * The delayer's pending task: when the delay has passed and the delayer still runs, the box hides
 * the attached file and shows the uploading state.
 */
public final class DelayedHideTask implements Runnable {

    public final ProgressDelayer delayer;

    public DelayedHideTask(ProgressDelayer delayer) {
        this.delayer = delayer;
    }

    @Override
    public void run() {
        delayer.pendingTask = null;
        if (delayer.isRunning) {
            delayer.callback.onDelayPassed();
        }
    }
}
