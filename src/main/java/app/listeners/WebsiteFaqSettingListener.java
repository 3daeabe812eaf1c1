/*
 * Binds the FAQ settings activity to the FAQ adapter's listener interface without overriding any
 * of its methods.
 */
package app.listeners;

import app.ui.adapter.FaqAdapter2;
import com.gartetia.android.activities.WebsiteFaqSettingActivity;

public final class WebsiteFaqSettingListener implements FaqAdapter2.FaqListener {

	public final WebsiteFaqSettingActivity activity;

	public WebsiteFaqSettingListener(WebsiteFaqSettingActivity activity) {
		this.activity = activity;
	}


}
