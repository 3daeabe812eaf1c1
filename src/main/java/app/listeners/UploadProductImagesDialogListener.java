/*
 * Retries from the upload dialog by asking the activity's emptyHelper to check permission again,
 * which is the same step the save listener takes once uploads are finished.
 */
package app.listeners;

import com.gartetia.android.activities.UploadProductImagesActivity;

import app.launch.UiUtils;

public final class UploadProductImagesDialogListener implements UiUtils.RetryListener {

    public final UploadProductImagesActivity activity;

    public UploadProductImagesDialogListener(UploadProductImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUploadRetry() {
        this.activity.emptyHelper.checkPermission();
    }
}
