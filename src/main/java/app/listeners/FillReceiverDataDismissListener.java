/*
 * Marks the fill-receiver-data tooltip as shown when it is dismissed, using the
 * "tooltip-fill-receiver-data" key in the activity's tooltip helper, so the helper can tell the
 * tooltip has already been seen.
 */
package app.listeners;

import com.gartetia.android.activities.FillReceiverDataActivity;
import app.launch.ItemHolder;

/**
 * Simple callback for tooltip dismissal.
 */
public final class FillReceiverDataDismissListener implements ItemHolder.DismissListener {

    public final FillReceiverDataActivity activity;

    public FillReceiverDataDismissListener(FillReceiverDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.tooltipHelper.markShown("tooltip-fill-receiver-data");
    }
}
