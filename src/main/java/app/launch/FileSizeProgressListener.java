/*
 * Updates one attachment row while its file uploads. Each progress percentage animates the row's
 * progress bar and rewrites the uploaded-size label from the size of the local file.
 */
package app.launch;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

import app.ui.adapter.AttachmentAdapter;

import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;

public final class FileSizeProgressListener implements ProgressFileRequestBody.ProgressListener {

    public final AttachmentAdapter.AttachmentViewHolder holder;
    public final MediaFile file;
    public final ImageUploadController2 parent;

    public FileSizeProgressListener(ImageUploadController2 parent, AttachmentAdapter.AttachmentViewHolder holder, MediaFile file) {
        this.parent = parent;
        this.holder = holder;
        this.file = file;
    }

    @Override
    public final void onProgress(int percentage) {
        ObjectAnimator animation = ObjectAnimator.ofInt(holder.uploadProgress, "progress", percentage);
        animation.setDuration(150);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        // The value is also set directly, so the bar already holds the final percentage while the
        // 150 ms animation is still running.
        holder.uploadProgress.setProgress(percentage);

        String format = UiUtils.getString(R.string.fileSizeInMb);
        double fileSizeMb = UiUtils.fileSizeMb(file.localPath);

        // The cast keeps the division in floating point; with int division, anything under 100%
        // would give 0. For example, a 4.0 MB file at 25% shows 4.0 × 0.25 = 1.0 MB.
        double uploadSize = fileSizeMb * ((double) percentage / 100);
        holder.uploadedSizeText.setText(String.format(format, UiUtils.formatFileSize(uploadSize)));
    }
}
