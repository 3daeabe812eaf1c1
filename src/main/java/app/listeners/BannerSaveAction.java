/*
 * Runs once validation completes for a chosen banner image. It reads the banner count from the
 * launching intent, or 0 when absent, and asks the screen's size validator whether one more banner
 * fits. Only when the banner fits and is non-null does it store the image URI, report the update
 * and show the image.
 */
package app.listeners;

import android.net.Uri;

import callbacks.ValidationCallback;

import com.gartetia.android.activities.BaseAddOrEditBannerActivity;
import com.gartetia.android.model.MediaFile;

public final class BannerSaveAction implements ValidationCallback {
    public final BaseAddOrEditBannerActivity activity;
    public final MediaFile banner;
    public final Uri imageUri;

    public BannerSaveAction(BaseAddOrEditBannerActivity activity, MediaFile banner, Uri imageUri) {
        this.activity = activity;
        this.banner = banner;
        this.imageUri = imageUri;
    }

    @Override
    public final void onComplete() {
        int count = activity.getIntent().getIntExtra("bannersCount", 0);
        // The limit is tested for count + 1, so with bannersCount 4 it checks 5; a false result
        // drops the image without any message.
        if (!activity.sizeValidator.checkLimit((count + 1))) return;
        if (banner == null) return;

        activity.imageUri = imageUri;
        activity.onBannerUpdated(imageUri, banner);
        activity.showImage(imageUri);
    }
}
