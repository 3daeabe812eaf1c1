/*
 * Toggles a product row's checkbox on click and reports the new state to the owning adapter's
 * listener.
 */
package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.Product;

public final class FilterToggleListener implements View.OnClickListener {

    public final ProductAdapter.CheckableProductViewHolder holder;
    public final ProductAdapter adapter;
    public final Product item;

    public FilterToggleListener(ProductAdapter adapter, ProductAdapter.CheckableProductViewHolder holder, Product item) {
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // The new state is the inverse of the box's current state and is written to both
        // item.selected and the box. When the box ends up checked, onItemEdited is called;
        // otherwise onItemChecked is called. For example, clicking an unchecked box sets selected
        // to true and calls onItemEdited.
        boolean checked = !(holder.checkBox.isChecked());
        item.selected = checked;

        holder.checkBox.setChecked(checked);

        if (holder.checkBox.isChecked())
            adapter.listener.onItemEdited(item);
        else
            adapter.listener.onItemChecked(item);

    }


}
