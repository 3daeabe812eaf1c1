/*
 * Removes the category at a fixed position from the shared list of a SelectedCategoryAdapter and
 * tells the RecyclerView which rows changed.
 */
package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.ProductCategory;

import java.util.ArrayList;

public final class CategoryRemoveListener implements View.OnClickListener {

    public final SelectedCategoryAdapter adapter;
    public final int position;

    public CategoryRemoveListener(SelectedCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ArrayList<ProductCategory> categories = adapter.categories;
        int position = this.position;
        // The position is the one captured when the row was bound. notifyItemRangeChanged then
        // rebinds the rows from that position onward, so their listeners get fresh positions.
        categories.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.categories.size());
    }
}
