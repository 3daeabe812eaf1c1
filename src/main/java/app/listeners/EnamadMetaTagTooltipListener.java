/*
 * When the meta tag tooltip is dismissed, its code is handed to the tooltip helper's
 * saveCodeIfMissing.
 */
package app.listeners;

import app.launch.ItemHolder;
import com.gartetia.android.activities.EnamadMetaTagSettingActivity;

public final class EnamadMetaTagTooltipListener implements ItemHolder.DismissListener {
    public final EnamadMetaTagSettingActivity activity;

    public EnamadMetaTagTooltipListener(EnamadMetaTagSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.tooltipHelper.saveCodeIfMissing("tooltip-enamad-meta-tag");
    }
}
