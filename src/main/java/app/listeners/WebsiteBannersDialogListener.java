/*
 * Dialog action for the website banners screen that opens the banner editor with no banner and
 * position -1.
 */
package app.listeners;

import app.launch.UiUtils;
import com.gartetia.android.activities.WebsiteBannersActivity;

public final class WebsiteBannersDialogListener implements UiUtils.DialogActionListener {
    public final WebsiteBannersActivity activity;

    public WebsiteBannersDialogListener(WebsiteBannersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        WebsiteBannersActivity.openEditor(activity, null, -1);
    }
}
