/*
 * Each row action is forwarded. A tap goes to WebsiteBannersActivity.openEditor with the banner
 * and its index; delete and retry go to the activity's sortAdapter.
 */
package app.listeners;

import app.ui.adapter.BaseBannersAdapter;

import com.gartetia.android.activities.WebsiteBannersActivity;
import com.gartetia.android.model.MediaFile;

/**
 * A banner row's actions: a tap opens its editor, delete asks and removes it, retry uploads it
 * again.
 */
public final class WebsiteBannersAdapterListener implements BaseBannersAdapter.ImageListener {

    public final WebsiteBannersActivity activity;

    public WebsiteBannersAdapterListener(WebsiteBannersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSelected(MediaFile image, int imageIndex) {
        WebsiteBannersActivity.openEditor(activity, image, imageIndex);
    }

    @Override
    public void onImageRemoved(MediaFile image, int imageIndex) {
        activity.sortAdapter.onDeleteRequested(image, imageIndex);
    }

    @Override
    public void onImageRetry(MediaFile image) {
        // resetItem runs before startUploads, so the banner's state is cleared before the uploads
        // are started again.
        activity.sortAdapter.resetItem(image);
        activity.sortAdapter.startUploads();
    }
}
