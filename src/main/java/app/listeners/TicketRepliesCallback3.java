/*
 * Handles the remove button of an attachment list on the ticket replies screen. When the
 * attachment manager has finished its pass, it removes the clicked file from the manager's list
 * and tells the adapter that one row went away. When files remain, it then posts an
 * AttachmentRefresh on the recycler.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.activities.TicketRepliesActivity;
import com.gartetia.android.app.adapters.AttachmentAdapter;
import com.gartetia.android.app.launch.AttachmentManager;
import com.gartetia.android.app.launch.AttachmentRefresh;
import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;

public final class TicketRepliesCallback3 implements AttachmentAdapter.Listener {

    private final TicketRepliesActivity activity;

    public TicketRepliesCallback3(TicketRepliesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemoveClicked(int position) {
        final AttachmentManager manager = activity.attachmentManager;
        // While an upload pass runs, remove clicks are ignored.
        if (manager.finished) {
            final ArrayList<MediaFile> mediaFiles = manager.attachments;
            final RecyclerView recycler = manager.recyclerView;
            RecyclerView.Adapter adapter = recycler.getAdapter();
            // The list shrinks before notifyItemRemoved, so the adapter's count already matches
            // the removal when it is told.
            mediaFiles.remove(position);
            adapter.notifyItemRemoved(position);
            if (!mediaFiles.isEmpty()) {
                // Posting defers the refresh until after the current layout pass.
                recycler.post(new AttachmentRefresh(manager));
            }
        }
    }
}
