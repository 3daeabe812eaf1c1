/*
 * When the Samandehi tooltip is dismissed, passes the "tooltip-samandehi" code to the screen
 * helper's saveCodeIfMissing.
 */
package app.listeners;

import app.launch.ItemHolder;

import com.gartetia.android.activities.SamandehiSettingActivity;

public final class SamandehiDismissListener implements ItemHolder.DismissListener {

    public final SamandehiSettingActivity activity;

    public SamandehiDismissListener(SamandehiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        ItemHolder holder = activity.samandehiHelper;
        holder.saveCodeIfMissing("tooltip-samandehi");
    }
}
