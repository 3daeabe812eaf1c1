/*
 * Passes events from the expiry-time picker to the general settings screen.
 */
package app.listeners;

import app.callback.ExpireDateCallbacks;
import com.gartetia.android.activities.GeneralSettingActivity;

public final class GeneralSettingListener implements ExpireDateCallbacks {

	public final GeneralSettingActivity activity;

	public GeneralSettingListener(GeneralSettingActivity activity) {
		this.activity = activity;
	}

	public final void onStart() {
	}

	@Override
	public final void onValueChanged() {
		// A value change resets the display to 0:0:0 with the last flag set to true. A picked date
		// instead passes its hours, minutes and seconds with the flag set to false.
		activity.showExpireTime(0, 0, 0, true);
	}

	public final void onStop() {

	}

	@Override
	public final void onDateSelected(int hours, int minutes, int seconds) {
		activity.showExpireTime(hours, minutes, seconds, false);
	}
}
