/*
 * Click handler that reports a fixed index to the owning ImageUploadAdapter's listener through
 * onPositionSelected.
 */
package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.MediaFile;

public final class IndexClickListener implements View.OnClickListener {
    public final ImageUploadAdapter owner;
    public final int index;

    public IndexClickListener(ImageUploadAdapter owner, MediaFile item, int index) {
        this.owner = owner;
        // Stored at construction, so the reported index is the one the row had when this listener
        // was created.
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        this.owner.listener.onPositionSelected(this.index);
    }
}
