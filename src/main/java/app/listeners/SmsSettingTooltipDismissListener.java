/*
 * When the SMS-setting tooltip is dismissed, records it as shown in the tooltip helper under the
 * key "tooltip-sms-setting".
 */
package app.listeners;

import app.launch.ItemHolder;
import com.gartetia.android.activities.SmsActivity;

public final class SmsSettingTooltipDismissListener implements ItemHolder.DismissListener {

	public final SmsActivity activity;

	public SmsSettingTooltipDismissListener(SmsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		activity.tooltipHelper.markShown("tooltip-sms-setting");
	}
}
