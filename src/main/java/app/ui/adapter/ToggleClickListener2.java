/*
 * Click handler that reports the bound MediaFile and its bind-time position to
 * BaseBannersAdapter's ImageListener as a selection, but only while the owner's showActions flag
 * is off. While actions are shown, the tap does nothing.
 */
package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.MediaFile;

public final class ToggleClickListener2 implements View.OnClickListener {

    public final BaseBannersAdapter owner;
    public final MediaFile item;
    public final int position;

    public ToggleClickListener2(BaseBannersAdapter owner, MediaFile item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!owner.showActions) {
            BaseBannersAdapter.ImageListener callback = owner.callback;
            callback.onImageSelected(item, position);
        }
    }
}
