/*
 * Sets the holder container's layout-param height to the image's current height at the moment this
 * runs.
 */
package app.ui.adapter;

public final class HeightSyncRunnable implements Runnable {

    public final ImageUploadDialog.ImageUploadHolder holder;

    public HeightSyncRunnable(ImageUploadDialog.ImageUploadHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        int height = holder.image.getHeight();
        holder.container.getLayoutParams().height = height;
    }
}
