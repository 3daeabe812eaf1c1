package app.ui.adapter;

import app.launch.ItemBackgroundHelper;

public final class HolderRefreshTask implements Runnable {

    public final ProductImageAdapter adapter;

    public HolderRefreshTask(ProductImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // The child index is taken to equal the item index, so every item is expected to have a
        // laid-out child view.
        for (int index = 0; index < adapter.items.size(); index++) {
            ProductImageAdapter.ImageViewHolder holder =
                    (ProductImageAdapter.ImageViewHolder) adapter.recyclerView.findContainingViewHolder(
                            adapter.recyclerView.getChildAt(index));
            // The background depends on the total item count, so all rows are redone after a
            // removal.
            ItemBackgroundHelper.applyItemBackground(adapter.items.size(), holder);
            ProductImageAdapter.resetHolder(holder);
        }
    }
}
