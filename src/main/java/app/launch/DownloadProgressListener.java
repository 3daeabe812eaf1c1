/*
 * Updates an upload panel's bar and size text for each reported percent, skipping when the panel
 * has no file or its activity is gone.
 */
package app.launch;

public final class DownloadProgressListener implements ProgressFileRequestBody.ProgressListener {

    public final UploadPanel owner;

    public DownloadProgressListener(UploadPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgress(int percent) {
        if (owner.file != null && UiUtils.isActivityAlive(owner.activity)) {
            // Example: fileSizeMb 10.0 at 25 percent shows 2.5; dividing by 100.0 avoids integer
            // truncation to 0.
            final double downloadedSize = UiUtils.fileSizeMb(owner.file.getPath()) * (percent / 100.0);
            final String downloadedModified = UiUtils.formatFileSize(downloadedSize);

            owner. progressBar.setProgress(percent);
            owner.percentText.setText(downloadedModified);
        }
    }
}
