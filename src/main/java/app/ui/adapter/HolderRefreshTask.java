/*
 * Runnable that restyles each laid-out row of a ProductImageAdapter: it passes the current item
 * count to ItemBackgroundHelper and then resets the holder.
 */
package app.ui.adapter;

import app.launch.ItemBackgroundHelper;

public final class HolderRefreshTask implements Runnable {

    public final ProductImageAdapter adapter;

    public HolderRefreshTask(ProductImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // Only the laid-out child views are visited, indexed by child position rather than by
        // item position.
        for (int index = 0; index < adapter.recyclerView.getChildCount(); index++) {
            ProductImageAdapter.ImageViewHolder holder =
                    (ProductImageAdapter.ImageViewHolder) adapter.recyclerView.findContainingViewHolder(
                            adapter.recyclerView.getChildAt(index));
            // The count is read when the task runs, so it already reflects a removal that posted
            // this task.
            ItemBackgroundHelper.applyItemBackground(adapter.items.size(), holder);
            ProductImageAdapter.resetHolder(holder);
        }
    }
}
