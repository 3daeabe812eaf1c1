/*
 * Click handler that asks BaseBannersAdapter's ImageListener to retry the bound MediaFile. Unlike
 * the handlers that remove an image, it passes no position.
 */
package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.MediaFile;

public final class ItemSubmitClickListener implements View.OnClickListener {

    public final BaseBannersAdapter owner;
    public final MediaFile item;

    public ItemSubmitClickListener(BaseBannersAdapter owner, MediaFile item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        BaseBannersAdapter.ImageListener callback = owner.callback;
        callback.onImageRetry(item);
    }
}
