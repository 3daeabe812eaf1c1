/*
 * Handles the store FAQ list request. On success it replaces the activity's FAQ list and passes
 * the new count to showPage.
 */
package app.listeners;

import app.api.ApiCallback;
import app.dto.StoreFaqs;
import app.launch.UiUtils;
import com.gartetia.android.activities.WebsiteFaqSettingActivity;

public final class WebsiteFaqLoadCallback implements ApiCallback {

	public final WebsiteFaqSettingActivity activity;

	public WebsiteFaqLoadCallback(WebsiteFaqSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure() {
		activity.self.finish();
	}

	@Override
	public final void onError(int code, String message) {
		activity.hideLoading();
		// A 403 keeps the screen open, while other error codes and transport failures close it.
		if (code != 403) {
			activity.self.finish();
		}
	}

	@Override
	public final void onSuccess(Object res) {
		StoreFaqs result = (StoreFaqs) res;
		// The list is updated only if the activity is alive and a result came back; loading is
		// hidden in either case.
		if (UiUtils.isActivityAlive(activity.self)) {
			if (result != null) {
				activity.faqs.clear();
				UiUtils.addAllAndNotify(activity.faqAdapter, activity.faqs, result.getFaqs());
				activity.showPage(activity.faqs.size());
			}
		}

		activity.hideLoading();
	}
}
