package app.launch;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.AdapterRefreshRunnable;
import app.ui.adapter.BaseBannersAdapter;

import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;
import java.util.Collections;

public final class ListReorderCallback implements ItemDragCallback.Listener {
    public final ReorderHost owner;
    public ListReorderCallback(ReorderHost reorderHost) {
        this.owner = reorderHost;
    }

    @Override
    public final void onRefresh() {
        owner.r();
    }

    /**
     * A move is applied only while the RecyclerView has an adapter. Without one the list is left
     * unswapped, so the data never moves ahead of the displayed rows.
     */
    @Override
    public final void onMove(int from, int to) {
        ReorderHost reorderHost = owner;
        RecyclerView recyclerView = reorderHost.getBannersAdapter().recyclerView;
        ArrayList<MediaFile> list = reorderHost.mediaFiles;
        boolean hasAdapter = false;
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            hasAdapter = true;
        }
        if (hasAdapter) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // The swap and the adapter call happen together or not at all.
            Collections.swap(list, from, to);
            adapter.notifyItemMoved(from, to);
        }
    }

    @Override
    public final void onDragStarted() {
        this.owner.getBannersAdapter().t();
    }

    @Override
    public final void onDrop() {
        ReorderHost reorderHost = owner;
        BaseBannersAdapter baseBannersAdapter = reorderHost.getBannersAdapter();
        // Clears e on the adapter before the refresh is posted. post() runs it later on the UI
        // thread, after this drop callback returns.
        baseBannersAdapter.e = false;
        baseBannersAdapter.recyclerView.post(new AdapterRefreshRunnable(baseBannersAdapter));
        reorderHost.x();
    }

    @Override
    public final void onDragCancelled() {
        this.owner.getBannersAdapter().t();
    }
}
