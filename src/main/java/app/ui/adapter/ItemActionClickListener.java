/*
 * Click handler that reports the bound MediaFile and its bind-time position to
 * BaseBannersAdapter's ImageListener through onImageRemoved.
 */
package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.MediaFile;

public final class ItemActionClickListener implements View.OnClickListener {

    public final BaseBannersAdapter owner;
    public final MediaFile item;
    public final int position;

    public ItemActionClickListener(BaseBannersAdapter owner, MediaFile item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The callback is read from the owner at click time, not when this listener was made.
        BaseBannersAdapter.ImageListener callback = owner.callback;
        callback.onImageRemoved(item, position);
    }
}
