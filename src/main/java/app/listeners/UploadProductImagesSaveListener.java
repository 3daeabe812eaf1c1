package app.listeners;

import com.gartetia.android.R;
import com.gartetia.android.activities.UploadProductImagesActivity;

import app.launch.ImageUploader;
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
        ImageUploader uploader = self.uploader;
        boolean isRunning = uploader.running;

        // Saving is refused with a toast while uploads are running. Submit runs only when the
        // uploader is idle.
        if (isRunning) {
            String stringRes = UiUtils.getStringRes(R.string.pleaseWaitToUploadAllItems);
            UiUtils.showToast(self.activity, stringRes);
            canSubmit = false;
        } else {
            canSubmit = true;
        }

        if (canSubmit) {
            self.submitter.submit();
        }
    }
}
