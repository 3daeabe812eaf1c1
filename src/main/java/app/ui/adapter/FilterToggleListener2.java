/*
 * Row click handler for FilterAdapter2 that toggles a category's featured flag and its checkbox
 * together.
 */
package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.ProductCategory;

public final class FilterToggleListener2 implements View.OnClickListener {
    public final FilterAdapter.FilterViewHolder holder;
    public final ProductCategory item;

    public FilterToggleListener2(FilterAdapter.FilterViewHolder holder, ProductCategory item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The current checkbox state decides the direction. A checked box becomes unchecked with
        // featured set to false, and an unchecked box becomes checked with featured set to true,
        // so the two stay equal after each click as long as they matched before it.
        boolean isChecked = holder.checkBox.isChecked();
        ProductCategory category = this.item;
        if (isChecked) {
            holder.checkBox.setChecked(false);
            category.featured = false;
        } else {
            category.featured = true;
            holder.checkBox.setChecked(true);
        }
    }
}
