package app.launch;

import app.ui.adapter.BaseBannersAdapter;

import com.gartetia.android.model.MediaFile;

/**
 * Upload progress of one image of an ImageUploadController list, shown on that image's row (bar
 * and percent). A row that is not bound at the moment shows nothing.
 */
public final class UploadProgressListener implements ProgressFileRequestBody.ProgressListener {

    public final ImageUploadController controller;
    public final MediaFile media;

    public UploadProgressListener(ImageUploadController controller, MediaFile media) {
        this.controller = controller;
        this.media = media;
    }

    @Override
    public void onProgress(int percent) {
        BaseBannersAdapter.BaseBannersViewHolder holder = controller.getAdapter().findHolder(media);
        if (holder != null) {
            holder.uploadProgressBar.setProgress(percent);
            holder.uploadedPercentText.setText(percent + "%");
        }
    }
}
