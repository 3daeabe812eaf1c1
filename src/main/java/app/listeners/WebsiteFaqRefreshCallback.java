/*
 * Reloads the store FAQ list whenever a launched screen returns through onResultN or onResultO.
 * Both handlers show loading and enqueue the same request, with WebsiteFaqLoadCallback wrapped in
 * ApiCallbackAdapter, so the list is replaced and loading is hidden when the request completes.
 */
package app.listeners;

import app.api.ApiCallbackAdapter;
import app.launch.ActivityLauncher;
import app.launch.UiUtils;
import app.network.ApiFactory;
import com.gartetia.android.activities.BaseWebsiteFaqAndCategoryActivity;
import com.gartetia.android.activities.WebsiteFaqSettingActivity;

public final class WebsiteFaqRefreshCallback extends ActivityLauncher {

	public final WebsiteFaqSettingActivity activity;

	public WebsiteFaqRefreshCallback(WebsiteFaqSettingActivity activity, BaseWebsiteFaqAndCategoryActivity baseActivity) {
		// The base launcher is bound to baseActivity, while activity is kept separately for the
		// reload.
		super(baseActivity, null);
		this.activity = activity;
	}

	@Override
	public final void onResultN() {
		UiUtils.toggleLoading(UiUtils.getRootView(activity.self), true);
		UiUtils.enqueue(ApiFactory.getApi().getStoreFaqList(), new ApiCallbackAdapter(new WebsiteFaqLoadCallback(activity)), activity.self, true);
	}

	@Override
	public final void onResultO() {
		UiUtils.toggleLoading(UiUtils.getRootView(activity.self), true);
		UiUtils.enqueue(ApiFactory.getApi().getStoreFaqList(), new ApiCallbackAdapter(new WebsiteFaqLoadCallback(activity)), activity.self, true);
	}
}
