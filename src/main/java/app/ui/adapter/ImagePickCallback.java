package app.ui.adapter;

import app.launch.ImageLoader;

/**
 * Every load event clears the loading state, even onLoadStarted, so this callback never leaves a
 * loader showing.
 */
public final class ImagePickCallback implements ImageLoader.ImageLoadCallback {

    public final ImageUploadDialog owner;
    public final ImageUploadDialog.ImageUploadHolder holder;

    public ImagePickCallback(ImageUploadDialog.ImageUploadHolder holder, ImageUploadDialog owner) {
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
