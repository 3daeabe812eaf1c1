/*
 * Dialog action for the website banners screen that calls onSubmit on the activity's sort adapter.
 */
package app.listeners;

import app.launch.UiUtils;
import com.gartetia.android.activities.WebsiteBannersActivity;

public final class WebsiteBannersRefreshListener implements UiUtils.DialogActionListener {
    public final WebsiteBannersActivity activity;

    public WebsiteBannersRefreshListener(WebsiteBannersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.sortAdapter.onSubmit();
    }
}
