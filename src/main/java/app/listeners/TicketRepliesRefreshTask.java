package app.listeners;

import android.view.View;

import com.gartetia.android.activities.TicketRepliesActivity;

import app.launch.UiUtils;

/**
 * Posted after a ticket load has filled the list: hides the load indicators and scrolls to the
 * newest reply at the bottom.
 */
public final class TicketRepliesRefreshTask implements Runnable {

    public final TicketRepliesActivity activity;

    public TicketRepliesRefreshTask(TicketRepliesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        View root = UiUtils.getRootView(activity.activityRef);
        UiUtils.showProgress(root, false);
        UiUtils.showLoading(root, false);
        activity.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
