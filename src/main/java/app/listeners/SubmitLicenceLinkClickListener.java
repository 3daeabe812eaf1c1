/*
 * Opens the link fixed at construction, using the licence purchase activity's context, when the
 * bound view is clicked. Each link needs its own listener instance.
 */
package app.listeners;

import android.view.View;

import app.launch.UiUtils;
import com.gartetia.android.activities.SubmitLicenceBuyActivity;

public final class SubmitLicenceLinkClickListener implements View.OnClickListener {

	public final SubmitLicenceBuyActivity activity;
	public final String link;

	public SubmitLicenceLinkClickListener(SubmitLicenceBuyActivity activity, String link) {
		this.activity = activity;
		this.link = link;
	}

	@Override
	public final void onClick(View v) {
		UiUtils.openLink(activity.activityContext, link);
	}
}
