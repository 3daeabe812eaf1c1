package app.listeners;

import app.launch.SmsHelper;
import com.gartetia.android.activities.SmsActivity;

/**
 * Holds the SMS screen for SmsHelper events. No listener method is overridden here.
 */
public final class SmsCallback implements SmsHelper.Listener {

	public final SmsActivity activity;

	public SmsCallback(SmsActivity activity) {
		this.activity = activity;
	}
}
