/*
 * Prepares one picked image for upload and then starts the upload through the
 * ImageUploadController. onStart marks the item as being optimized. onSuccess stores the prepared
 * Uri, builds an attachment from it and enqueues the upload call with an UploadRequestCallback for
 * the same item. A preparation failure or a missing attachment marks the item as failed with a
 * generic message.
 */
package app.launch;

import android.net.Uri;

import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;

import java.io.File;

/**
 * Callback that marks the item while its image is prepared and then starts the upload,
 * or marks the item as failed if preparing fails.
 */
public final class UploadImageCallback implements ImageResizer.ImageLoadCallback {

    public final ImageUploadController controller;
    public final MediaFile item;

    public UploadImageCallback(final ImageUploadController controller, final MediaFile item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public void onStart() {
        controller.getStatusPresenter().showCompleted(controller.getAdapter().findHolder(item));
        // optimized stays true while the image is being prepared and is cleared on both success
        // and failure.
        item.optimized = true;
    }

    @Override
    public void onSuccess(Uri file) {
        item.localUri = file;
        item.optimized = false;

        // The prepared Uri and the cleared flag are stored before this check, so they remain on
        // the item even when the upload is cancelled.
        if (controller.cancelled) return;

        final MediaFile attach = FilePickerHelper.createAttachment(file);
        if (attach == null) {
            controller.markUploadFailed(item, UiUtils.getString(R.string.errorInUploadImageProgress));
            return;
        }

        final File path = new File(attach.localPath);
        item.paused = false;
        item.compressed = false;
        item.optimized = false;

        // The call is kept on controller.uploadCall, and that stored call is the one that gets
        // enqueued.
        controller.uploadCall = controller.createUpload(item, path);
        UiUtils.enqueue(controller.uploadCall, new UploadRequestCallback(controller, item), controller.activity, true);
    }

    @Override
    public void onFailure() {
        item.optimized = false;
        controller.markUploadFailed(item, UiUtils.getString(R.string.errorInUploadImageProgress));
    }
}
