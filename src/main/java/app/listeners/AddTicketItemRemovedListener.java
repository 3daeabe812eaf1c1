package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.activities.AddTicketActivity;
import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;

import app.launch.ImageUploadController2;
import app.launch.ItemNumberUpdater;
import app.ui.adapter.AttachmentAdapter;

/**
 * Remove clicks on the new ticket's attachments: ignored while an upload runs; otherwise the file
 * leaves the list and the remaining rows are numbered again.
 */
public final class AddTicketItemRemovedListener implements AttachmentAdapter.AttachmentCallback {

    public final AddTicketActivity activity;

    public AddTicketItemRemovedListener(AddTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemove(int position) {
        ImageUploadController2 manager = activity.formHelper;
        if (manager.isUploading()) return;
        ArrayList<MediaFile> images = manager.images;
        RecyclerView recycler = manager.recyclerView;
        images.remove(position);
        recycler.getAdapter().notifyItemRemoved(position);
        if (!images.isEmpty()) {
            recycler.post(new ItemNumberUpdater(manager));
        }
    }
}
