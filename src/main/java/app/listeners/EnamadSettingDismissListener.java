/*
 * Dismiss listener for the Enamad settings tooltip; on dismissal it marks the "tooltip-enamad" key
 * as shown through the activity's tooltip helper.
 */
package app.listeners;

import com.gartetia.android.activities.EnamadSettingActivity;

import app.launch.ItemHolder;

public final class EnamadSettingDismissListener implements ItemHolder.DismissListener {

    public final EnamadSettingActivity activity;

    public EnamadSettingDismissListener(EnamadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.tooltipHelper.markShown("tooltip-enamad");
    }
}
