/*
 * On click, requests a new licence invoice and hands the response to CreateLicenseInvoiceCallback
 * together with the licence purchase activity.
 */
package app.listeners;

import android.view.View;

import app.launch.UiUtils;
import app.network.ApiFactory;
import com.gartetia.android.activities.SubmitLicenceBuyActivity;

public final class SubmitLicenceInvoiceClickListener implements View.OnClickListener {

	public final SubmitLicenceBuyActivity activity;

	public SubmitLicenceInvoiceClickListener(SubmitLicenceBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Loading is shown before the request is enqueued, so it covers the whole request.
		UiUtils.toggleLoading(activity.getRootView(), true);
		UiUtils.enqueue(ApiFactory.getApi().createLicenseInvoice(), new CreateLicenseInvoiceCallback(activity), activity.activityContext, true);
	}
}
