package app.launch;

import android.net.Uri;

/**
 * Relays the outcome of saving a resized image to the resizer's callback.
 */
public final class ResizedResultForwarder implements ImageResizer.ResizeResultCallback {
    public final ImageResizer resizer;

    public ResizedResultForwarder(ImageResizer resizer) {
        this.resizer = resizer;
    }

    @Override
    public final void onSuccess(Uri uri) {
        resizer.callback.onSuccess(uri);
    }

    @Override
    public final void onFailure() {
        resizer.callback.onFailure();
    }
}
