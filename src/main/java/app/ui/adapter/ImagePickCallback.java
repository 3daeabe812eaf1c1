/*
 * Image load callback for a slider row that turns off the row's loading state on every event:
 * start, clear, success and failure. Unlike ImageDialogCallback, it hides the loader even as the
 * load begins.
 */
package app.ui.adapter;

import app.launch.ImageLoader;

public final class ImagePickCallback implements ImageLoader.ImageLoadCallback {

    public final ImageSliderAdapter owner;
    public final ImageSliderAdapter.SliderViewHolder holder;

    public ImagePickCallback(ImageSliderAdapter.SliderViewHolder holder, ImageSliderAdapter owner) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onLoadStarted() {
        owner.setLoading(holder, false);
    }

    @Override
    public void onLoadCleared() {
        owner.setLoading(holder, false);
    }

    @Override
    public void onResourceReady() {
        owner.setLoading(holder, false);
    }

    @Override
    public void onLoadFailed() {
        owner.setLoading(holder, false);
    }

}
