/*
 * Click handler that passes the bound MediaFile and its bind-time position to BaseBannersAdapter's
 * ImageListener through onImageRemoved, the same call ItemActionClickListener makes.
 */
package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.MediaFile;

public final class ItemTapClickListener implements View.OnClickListener {

    public final BaseBannersAdapter owner;
    public final MediaFile item;
    public final int position;

    public ItemTapClickListener(BaseBannersAdapter owner, MediaFile item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The callback is looked up from the owner on each click.
        BaseBannersAdapter.ImageListener callback = owner.callback;
        callback.onImageRemoved(item, position);
    }
}
