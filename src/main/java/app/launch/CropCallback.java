/*
 * Receives the result of an image load started by ImageResizer and decides whether the picture
 * needs shrinking. On success it decodes the file to learn its size. It then either passes the
 * original URI straight to the resizer's callback or asks the resizer for a resized copy. A
 * failure at either stage goes to that same callback.
 */
package app.launch;

import android.graphics.Bitmap;
import android.net.Uri;

import com.gartetia.android.model.ImageSizeSettings;
import com.gartetia.android.utils.MyApplication;

public final class CropCallback implements ImageResizer.ImageLoadCallback {
    public final ImageResizer owner;

    public CropCallback(ImageResizer imageResizer) {
        this.owner = imageResizer;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(Uri fileUri) {
        ImageResizer.loadBitmap(MyApplication.appContext, fileUri, new ImageResizer.BitmapLoadCallback() {
            @Override
            public final void onLoaded(Bitmap bitmap, int width, int height) {
                ImageSizeSettings settings = owner.settings;
                // The limit is the stored product image size parsed as an integer, or 800 when no
                // settings are loaded. For example, a 600-pixel-wide image checked against 800 is
                // returned unchanged.
                int maxImageSize = settings != null ? Integer.parseInt(settings.getProductImageSize()) : 800;
                if (width < maxImageSize) {
                    owner.callback.onSuccess(fileUri);
                    return;
                }
                // Only the width is compared, and both target dimensions passed to loadResized are
                // the same limit.
                owner.loadResized(fileUri, settings != null ? Integer.parseInt(settings.getProductImageSize()) : 800,
                        settings != null ? Integer.parseInt(settings.getProductImageSize()) : 800);
            }

            @Override
            public final void onFailure() {
                owner.callback.onFailure();
            }
        });
    }

    @Override
    public final void onFailure() {
        this.owner.callback.onFailure();
    }
}
