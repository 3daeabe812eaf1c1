/*
 * Handles taps on an attachment row's delete button. It forwards the row's current adapter
 * position to the owning adapter's callback, and only for files whose uploaded flag is false; for
 * uploaded files the tap does nothing.
 */
package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.MediaFile;

public final class AttachmentRemoveListener implements View.OnClickListener {

    public final AttachmentAdapter owner;
    public final MediaFile attachment;
    public final AttachmentAdapter.AttachmentViewHolder holder;


    public AttachmentRemoveListener(AttachmentAdapter owner, MediaFile attachment,
        AttachmentAdapter.AttachmentViewHolder holder) {

        this.owner = owner;
        this.attachment = attachment;
        this.holder = holder;
    }


    @Override
    public final void onClick(View v) {

        if (!attachment.uploaded) {
            owner.callback.onRemove(holder.getAdapterPosition());
        }
    }
}
