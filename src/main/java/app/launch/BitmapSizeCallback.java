package app.launch;

import android.graphics.Bitmap;

import com.gartetia.android.model.MediaFile;

/**
 * Receives the picked image's bitmap and hands its size to the resizer, which picks the target
 * size for the image's key; a failed load is reported to the resizer's callback.
 */
public final class BitmapSizeCallback implements ImageResizer.BitmapLoadCallback {
    public final ImageResizer resizer;
    public final MediaFile file;

    public BitmapSizeCallback(ImageResizer resizer, MediaFile file) {
        this.resizer = resizer;
        this.file = file;
    }

    @Override
    public final void onLoaded(Bitmap bitmap, int width, int height) {
        ImageResizer.applyImageSize(resizer, width, height);
    }

    @Override
    public final void onFailure() {
        resizer.callback.onFailure();
    }
}
