/*
 * Passes a cache-save result from saveBitmapToCache unchanged to the ImageLoadCallback held by its
 * ResizeTarget, both success with the saved Uri and failure.
 */
package app.launch;

import android.net.Uri;

public final class ImageLoadForwarder implements ImageResizer.ResizeResultCallback {

    public final ResizeTarget final_target;


    public ImageLoadForwarder(ResizeTarget resizeTarget) {
        this.final_target = resizeTarget;
    }

    @Override
    public final void onFailure() {
        this.final_target.callback.onFailure();
    }

    @Override
    public final void onSuccess(Uri uri) {
        this.final_target.callback.onSuccess(uri);
    }
}
