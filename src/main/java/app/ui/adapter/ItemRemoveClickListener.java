/*
 * Removes one selected option value from a StoreOptionAdapter when its remove icon is clicked.
 */
package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.OptionItem;

public final class ItemRemoveClickListener implements View.OnClickListener {

    public final StoreOptionAdapter adapter;
    public final OptionItem item;
    public final int position;

    public ItemRemoveClickListener(StoreOptionAdapter adapter, OptionItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The item is unselected and removed at its bind-time position. The later rows are then
        // rebound so that they capture their shifted positions; for example, removing position 1
        // of 4 calls notifyItemRangeChanged(1, 3). Finally, the host adapter is refreshed in full.
        item.selected = false;
        adapter.options.remove(position);

        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.options.size());

        adapter.options.size();
        ((OptionValueListener) adapter.listener).adapter.notifyDataSetChanged();
    }

}
