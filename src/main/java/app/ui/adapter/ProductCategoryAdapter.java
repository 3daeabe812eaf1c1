/*
 * Lists ProductCategory titles in a RecyclerView, one text row per category from
 * show_product_category_item. The adapter reads the caller's list directly, so changes to it
 * appear only after the owner notifies the adapter. Rows get no click handling.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.ProductCategory;

import java.util.ArrayList;

public final class ProductCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<ProductCategory> items;


    /**
     * The list is kept by reference, and getItemCount and each bind read its current size and
     * entries.
     */
    public ProductCategoryAdapter(ArrayList<ProductCategory> _items) {
        items = _items;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.show_product_category_item, parent, false);

        return new ProductCategoryViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The cast holds because onCreateViewHolder returns only ProductCategoryViewHolder
        // instances.
        ProductCategoryViewHolder holder = (ProductCategoryViewHolder) viewHolder;

        ProductCategory item = items.get(position);

        holder.titleText.setText(item.getTitle());
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


    public final class ProductCategoryViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;

        public ProductCategoryViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txt_title);
        }
    }
}
