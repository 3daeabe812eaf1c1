package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.Product;

/**
 * A tap on a checkable product row flips the product's selected flag, shows it and tells the
 * adapter's listener.
 */
public final class ToggleListener implements View.OnClickListener {

    public final ProductAdapter adapter;
    public final ProductAdapter.CheckableProductViewHolder holder;
    public final Product item;

    public ToggleListener(ProductAdapter adapter, ProductAdapter.CheckableProductViewHolder holder, Product item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.selected = !item.selected;
        holder.checkBox.setChecked(item.selected);
        adapter.listener.onItemChecked(item);
    }
}
