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
        // The submit button saves the banners through the upload task.
        activity.sortAdapter.onSubmit();
    }
}
