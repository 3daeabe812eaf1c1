package app.listeners;

import app.launch.UiUtils;

import com.gartetia.android.activities.WebsiteBannersActivity;

/**
 * The empty list's button: opens the screen that adds a banner.
 */
public final class WebsiteBannersRetryListener implements UiUtils.ActionListener {

    public final WebsiteBannersActivity activity;

    public WebsiteBannersRetryListener(WebsiteBannersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        WebsiteBannersActivity.openEditor(activity, null, -1);
    }
}
