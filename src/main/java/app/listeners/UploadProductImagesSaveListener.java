/*
 * Controls saving on the upload screen. While the controller reports uploads in progress, a wait
 * toast is shown and nothing else happens. Otherwise the activity's emptyHelper checks permission,
 * which is the same step a retry from the upload dialog takes.
 */
package app.listeners;

import com.gartetia.android.R;
import com.gartetia.android.activities.UploadProductImagesActivity;

import app.launch.ImageUploadController;
import app.launch.UiUtils;

public final class UploadProductImagesSaveListener implements UiUtils.SaveListener {

    public final UploadProductImagesActivity activity;

    public UploadProductImagesSaveListener(UploadProductImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSave() {

        boolean canSubmit;
        UploadProductImagesActivity self = this.activity;
        ImageUploadController uploader = self.imageManager;
        boolean isRunning = uploader.uploading;

        // The uploading flag is read once at the start, so an upload that begins during this call
        // does not change the outcome.
        if (isRunning) {
            String stringRes = UiUtils.getStringRes(R.string.pleaseWaitToUploadAllItems);
            UiUtils.showToast(self.self, stringRes);
            canSubmit = false;
        } else {
            canSubmit = true;
        }

        if (canSubmit) {
            self.emptyHelper.checkPermission();
        }
    }
}
