/*
 * Keeps three things in step: the online payment switch, the activity's onlinePaymentEnabled flag
 * and the enabled state of the gateway list. Checking turns all three on and unchecking turns all
 * three off, so the gateway list can only be used while online payment is on.
 */
package app.listeners;

import android.view.View;

import app.launch.SwitchHandler;
import com.gartetia.android.activities.OnlinePaymentActivity;

public final class OnlinePaymentTabCallback extends SwitchHandler {

	public final OnlinePaymentActivity activity;

	public OnlinePaymentTabCallback(OnlinePaymentActivity activity, androidx.fragment.app.FragmentActivity fragmentActivity, View view) {
		super(view, fragmentActivity);
		this.activity = activity;
	}

	@Override
	public final void onUnchecked() {
		setChecked(false);
		activity.onlinePaymentEnabled = false;
		activity.gatewayList.setEnabled(false);
	}

	@Override
	public final void onChecked() {
		setChecked(true);
		activity.onlinePaymentEnabled = true;
		activity.gatewayList.setEnabled(true);
	}
}
