/*
 * Numbers the attachment rows currently laid out in the upload list, writing 1, 2, 3 and so on
 * into each row's file count text in child order.
 */
package app.launch;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.AttachmentAdapter;

public final class ItemNumberUpdater implements Runnable {
    public final ImageUploadController2 holder;

    public ItemNumberUpdater(ImageUploadController2 imageUploadController) {
        this.holder = imageUploadController;
    }

    @Override
    public final void run() {
        // Only attached child views are counted, so rows that are not laid out are not renumbered,
        // and each child's view holder must be an AttachmentViewHolder. i is incremented before
        // setText, so the first child shows 1.
        int i = 0;
        while (true) {
            ImageUploadController2 imageUploadController = this.holder;
            if (i < imageUploadController.recyclerView.getChildCount()) {
                RecyclerView recyclerView = imageUploadController.recyclerView;
                TextView fileCount = ((AttachmentAdapter.AttachmentViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i))).fileCountText;
                i++;
                fileCount.setText("" + i);
            } else {
                return;
            }
        }
    }
}
