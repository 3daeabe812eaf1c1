/*
 * Submits the product images when its action fires, leaving the work to the upload screen's image
 * manager; it adds no checks of its own before onSubmit.
 */
package app.listeners;

import app.launch.UiUtils;

import com.gartetia.android.activities.UploadProductImagesActivity;

public final class UploadProductImagesCallback implements UiUtils.ActionCallback {

    public final UploadProductImagesActivity activity;

    public UploadProductImagesCallback(UploadProductImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.imageManager.onSubmit();
    }
}
