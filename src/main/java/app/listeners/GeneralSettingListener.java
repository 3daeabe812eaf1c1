package app.listeners;

import app.callbacks.CountdownListener;
import com.gartetia.android.activities.GeneralSettingActivity;

/**
 * Passes each countdown tick to the expiry display. On finish it shows 0, 0, 0 with the final flag
 * set to true.
 */
public final class GeneralSettingListener implements CountdownListener {

	public final GeneralSettingActivity activity;

	public GeneralSettingListener(GeneralSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onFinish() {
		activity.showExpireTime(0, 0, 0, true);
	}

	@Override
	public final void onStop() {

	}

	@Override
	public final void onTick(int hours, int minutes, int seconds) {
		activity.showExpireTime(hours, minutes, seconds, false);
	}
}
