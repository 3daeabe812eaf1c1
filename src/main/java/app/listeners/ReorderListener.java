/*
 * Applies drag-to-reorder moves on the sort screen's list. Each move swaps two entries in the
 * shared items list and reports the move to the recycler's adapter. Clearing the drag refreshes
 * every row, and the other touch events are ignored.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.launch.SwipeCallback;

import java.util.ArrayList;
import java.util.Collections;

public final class ReorderListener implements SwipeCallback.TouchAdapter {

    public final ChangeSortWebsiteActivity owner;
    public final ArrayList items;
    public final RecyclerView.Adapter adapter;

    public ReorderListener(ChangeSortWebsiteActivity owner, ArrayList items, RecyclerView.Adapter adapter) {
        this.owner = owner;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public void onMove(int from, int to) {
        RecyclerView recyclerView = owner.recyclerView;
        // A move made before the recycler or its adapter exists is dropped, and items stays
        // unchanged.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            RecyclerView.Adapter recyclerAdapter = recyclerView.getAdapter();
            Collections.swap(items, from, to);
            recyclerAdapter.notifyItemMoved(from, to);
        }
    }

    @Override
    public void onClear() {
        RecyclerView.Adapter recyclerAdapter = adapter;
        // Rebinds every row from position 0 through the adapter's item count after the drag ends.
        recyclerAdapter.notifyItemRangeChanged(0, recyclerAdapter.getItemCount());
    }

    @Override
    public void onDragStart() {}

    @Override
    public void onAutoScroll() {}

    @Override
    public void onSelect() {}
}
