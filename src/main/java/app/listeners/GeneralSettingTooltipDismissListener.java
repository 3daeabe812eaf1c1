/*
 * When the general-setting tooltip is dismissed, records it as shown in the activity's tooltip
 * helper under the key "tooltip-general-setting".
 */
package app.listeners;

import app.launch.ItemHolder;
import com.gartetia.android.activities.GeneralSettingActivity;

public final class GeneralSettingTooltipDismissListener implements ItemHolder.DismissListener {

	public final GeneralSettingActivity activity;

	public GeneralSettingTooltipDismissListener(GeneralSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		activity.tooltipHelper.markShown("tooltip-general-setting");
	}
}
