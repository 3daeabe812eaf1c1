/*
 * Opens help from the licence purchase activity's context when the bound view is clicked; the
 * clicked view itself is not used.
 */
package app.listeners;

import android.view.View;

import app.launch.UiUtils;
import com.gartetia.android.activities.SubmitLicenceBuyActivity;

public final class SubmitLicenceBuyClickListener implements View.OnClickListener {

	public final SubmitLicenceBuyActivity activity;

	public SubmitLicenceBuyClickListener(SubmitLicenceBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		UiUtils.showHelp(activity.activityContext);
	}
}
