package app.listeners;

import app.ui.adapter.FaqAdapter;
import com.gartetia.android.activities.WebsiteFaqSettingActivity;

/**
 * Connects the FAQ settings screen to FaqAdapter. No adapter callback is overridden here.
 */
public final class WebsiteFaqSettingListener implements FaqAdapter.Listener {

	public final WebsiteFaqSettingActivity activity;

	public WebsiteFaqSettingListener(WebsiteFaqSettingActivity activity) {
		this.activity = activity;
	}


}
