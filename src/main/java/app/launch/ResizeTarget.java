package app.launch;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Receives a loaded product image, saves it to the cache and reports through callback.
 */
public final class ResizeTarget extends p3.c_2 {

    public final ImageResizer.ImageLoadCallback callback;
    public final ImageResizer resizer;
    public ResizeTarget(ImageResizer imageResizer, ProductImageCallback callback) {
        this.resizer = imageResizer;
        this.callback = callback;
    }

    @Override
    public final void a(Object resource, q3.d transition) {
        Bitmap bitmap = (Bitmap) resource;
        ImageLoadForwarder forwarder = new ImageLoadForwarder(this);
        ImageResizer.saveBitmapToCache(this.resizer, bitmap, forwarder);
    }

    @Override
    public final void c(Drawable placeholder) {
        callback.onFailure();
    }

    @Override
    public final void f(Drawable placeholder) {
    }
}
