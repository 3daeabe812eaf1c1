/*
 * Relays resize outcomes to the callback held by the loader's owner: a failure is passed on as is,
 * and a success passes on the resulting Uri.
 */
package app.launch;

import android.net.Uri;

public final class PickerCallbackAdapter implements ImageResizer.ResizeResultCallback {
    public final ImageResizer.Loader outer;

    public PickerCallbackAdapter(ImageResizer.Loader outer) {
        this.outer = outer;
    }

    @Override
    public final void onFailure() {
        this.outer.owner.callback.onFailure();
    }

    @Override
    public final void onSuccess(Uri uri) {
        this.outer.owner.callback.onSuccess(uri);
    }
}
