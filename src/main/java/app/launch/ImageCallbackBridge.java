/*
 * Adapts an ImagePickCallback to the SvgLoadCallback interface by forwarding the ready and failed
 * events; a null callback turns both events into no-ops.
 */
package app.launch;

import app.glide.SvgLoadCallback;
import app.ui.adapter.ImagePickCallback;

public final class ImageCallbackBridge implements SvgLoadCallback {

    public final ImageLoader.ImageLoadCallback callback;

    public ImageCallbackBridge(ImagePickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady() {
        if (callback != null) {
            callback.onResourceReady();
        }
    }

    @Override
    public void onLoadFailed() {
        if (callback != null) {
            callback.onLoadFailed();
        }
    }

}
