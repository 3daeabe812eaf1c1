/*
 * Ties the SMS activity to the FAQ tooltip owner interface and overrides none of its methods.
 */
package app.listeners;

import app.launch.FaqTooltipHolder;
import com.gartetia.android.activities.SmsActivity;

public final class SmsCallback implements FaqTooltipHolder.TooltipOwner {

	public final SmsActivity activity;

	public SmsCallback(SmsActivity activity) {
		this.activity = activity;
	}
}
