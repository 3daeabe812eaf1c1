package app.listeners;

import android.content.Intent;

import com.gartetia.android.activities.UploadProductImagesActivity;
import com.gartetia.android.model.MediaFile;

import app.launch.ImageUploader;
import app.launch.IntentLauncher;
import app.ui.adapter.UploadImageAdapter;

public final class UploadProductImagesListener implements UploadImageAdapter.Listener {

    public final UploadProductImagesActivity activity;

    public UploadProductImagesListener(UploadProductImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void removeImage(MediaFile mediaFile, int position) {
        activity.uploader.remove(mediaFile, position);
    }

    @Override
    public final void openImageEditor(MediaFile mediaFile, int position) {

        UploadProductImagesActivity self = activity;
        ImageUploader uploader = self.uploader;

        // The preview opens only while no upload is running, so taps during an upload do nothing.
        if (!uploader.running) {
            Intent intent = IntentLauncher.imagePreviewIntent(self.activity, uploader.images, position, false);
            intent.putExtra("type", 0);
            self.startActivity(intent);
        }
    }

    @Override
    public final void uploadImage(MediaFile mediaFile) {

        ImageUploader uploader = this.activity.uploader;

        // Only a file that is not compressed, not retryable and hidden gets queued. Any other file
        // is left alone.
        boolean needsUpload = !mediaFile.compressed &&
                !mediaFile.retryable &&
                mediaFile.hidden;

        if (!needsUpload) {
            return;
        }

        // The cover is cleared before the file is queued, and uploads start only after that.
        uploader.cover.setValue(null);

        uploader.upload(mediaFile);
        uploader.startUploads();
    }
}
