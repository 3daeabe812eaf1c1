/*
 * Maps drag-and-drop touch events onto ImageUploadController's image list and its
 * BaseBannersAdapter. Moves swap list entries, while starting a drag or auto-scrolling refreshes
 * every holder.
 */
package app.launch;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DelayedRefreshTask;
import app.ui.adapter.BaseBannersAdapter;

import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;
import java.util.Collections;

public final class ListReorderCallback implements SwipeCallback.TouchAdapter {
    public final ImageUploadController owner;
    public ListReorderCallback(ImageUploadController reorderHost) {
        this.owner = reorderHost;
    }

    @Override
    public final void onSelect() {
        owner.updateEmptyState();
    }

    @Override
    public final void onMove(int from, int to) {
        ImageUploadController reorderHost = owner;
        RecyclerView recyclerView = reorderHost.getAdapter().recyclerView;
        ArrayList<MediaFile> list = reorderHost.items;
        boolean hasAdapter = false;
        // Without an attached RecyclerView adapter the move is dropped entirely, so the list is
        // only changed when the display is notified too.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            hasAdapter = true;
        }
        if (hasAdapter) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Positions are swapped rather than one item being moved; for adjacent positions such
            // as 2 and 3 both give the same order.
            Collections.swap(list, from, to);
            adapter.notifyItemMoved(from, to);
        }
    }

    @Override
    public final void onDragStart() {
        this.owner.getAdapter().refreshAllHolders();
    }

    @Override
    public final void onClear() {
        ImageUploadController reorderHost = owner;
        BaseBannersAdapter baseBannersAdapter = reorderHost.getAdapter();
        // When a drag ends, actions are turned off and the DelayedRefreshTask is posted to the
        // RecyclerView, so it runs on a later pass of the main loop rather than inside this
        // callback; updateSubmitVisibility follows.
        baseBannersAdapter.showActions = false;
        baseBannersAdapter.recyclerView.post(new DelayedRefreshTask(baseBannersAdapter));
        reorderHost.updateSubmitVisibility();
    }

    @Override
    public final void onAutoScroll() {
        this.owner.getAdapter().refreshAllHolders();
    }
}
