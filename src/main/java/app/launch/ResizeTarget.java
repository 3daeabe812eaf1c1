/*
 * Glide target for the centre-cropped product image. A ready bitmap is written to the cache with
 * an ImageLoadForwarder that passes the save result to the same ImageLoadCallback, and a failed
 * load calls onFailure directly.
 */
package app.launch;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class ResizeTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {

    public final ImageResizer.ImageLoadCallback callback;
    public final ImageResizer resizer;
    public ResizeTarget(ImageResizer imageResizer, ImageResizer.ImageLoadCallback callback) {
        this.resizer = imageResizer;
        this.callback = callback;
    }

    @Override
    public final void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        ImageLoadForwarder forwarder = new ImageLoadForwarder(this);
        ImageResizer.saveBitmapToCache(this.resizer, bitmap, forwarder);
    }

    @Override
    public final void onLoadFailed(Drawable placeholder) {
        callback.onFailure();
    }

    /**
     * Nothing to release, since this target keeps no reference to the bitmap.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
