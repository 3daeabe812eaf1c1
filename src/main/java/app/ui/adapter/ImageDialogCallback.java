/*
 * Image load callback for a slider row that turns off the row's loading state once the load
 * succeeds or fails. Start and clear events leave the loader as it is.
 */
package app.ui.adapter;

import app.launch.ImageLoader;

public final class ImageDialogCallback implements ImageLoader.ImageLoadCallback {

    public final ImageSliderAdapter owner;
    public final ImageSliderAdapter.SliderViewHolder holder;

    public ImageDialogCallback(ImageSliderAdapter.SliderViewHolder holder, ImageSliderAdapter owner) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onLoadStarted() {
        // Do nothing
    }

    @Override
    public void onLoadCleared() {
        // Do nothing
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
