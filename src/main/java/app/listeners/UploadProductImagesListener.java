/*
 * Handles taps on the upload screen's image grid using the activity's ImageUploadController.
 * Removal is handed straight to the controller. Opening a preview is ignored while uploads are
 * running. A retry resets one file and restarts the uploads.
 */
package app.listeners;

import android.content.Intent;

import com.gartetia.android.activities.UploadProductImagesActivity;
import com.gartetia.android.model.MediaFile;

import app.launch.ImageUploadController;
import app.launch.IntentLauncher;
import app.ui.adapter.UploadImageAdapter;

public final class UploadProductImagesListener implements UploadImageAdapter.UploadImageListener {

    public final UploadProductImagesActivity activity;

    public UploadProductImagesListener(UploadProductImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageRemoved(MediaFile mediaFile, int position) {
        activity.imageManager.onDeleteRequested(mediaFile, position);
    }

    @Override
    public final void onImageSelected(MediaFile mediaFile, int position) {

        UploadProductImagesActivity self = activity;
        ImageUploadController uploader = self.imageManager;

        // The preview receives the controller's items and the tapped position, and its intent is
        // tagged with type 0.
        if (!uploader.uploading) {
            Intent intent = IntentLauncher.createShowImagesIntent(self.self, uploader.items, position, false);
            intent.putExtra("type", 0);
            self.startActivity(intent);
        }
    }

    @Override
    public final void onImageRetry(MediaFile mediaFile) {

        ImageUploadController uploader = this.activity.imageManager;

        // A retry goes ahead only when the file is not compressed, not retryable and hidden; any
        // other combination returns without changing anything.
        boolean needsUpload = !mediaFile.compressed &&
                !mediaFile.retryable &&
                mediaFile.hidden;

        if (!needsUpload) {
            return;
        }

        // The cancelled flag is cleared first, then the item is reset, and only then do uploads
        // restart.
        uploader.cancelled = false;

        uploader.resetItem(mediaFile);
        uploader.startUploads();
    }
}
