/*
 * Base adapter for table-like rows of CartItem entries in product_item layouts. The first row also
 * shows the column header views, each row gets a 1-based number, and cells get alternating
 * backgrounds with rounded corners only at the table's outer edges. The discount column is shown
 * on every row when any item has a discount and hidden otherwise. Subclasses provide
 * onBindViewHolder and can call bindProduct from it, and they can override createProductViewHolder
 * to change the row view.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.CartItem;

import app.format.PriceFormatter;
import app.listeners.AddProductForInvoiceCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class ProductItemAdapter extends RecyclerView.Adapter<EditProductRowHolder> {

    public final ProductAdapter2.ProductListener listener;
    public final List<CartItem> items;
    public final Context context;
    /**
     * Created once per adapter and shared by all rows.
     */
    public final PriceFormatter priceFormatter;

    public ProductItemAdapter(Context context, ArrayList<CartItem> items, AddProductForInvoiceCallback listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
        this.priceFormatter = new PriceFormatter();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public EditProductRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createProductViewHolder(parent);
    }

    /**
     * Scans the whole list for an item whose product model reports a discount, and an empty list
     * gives false. It runs on each bindProduct call, so the discount column is decided from the
     * current list every time a row is bound.
     */
    public final boolean anyItemHasFlag() {
        for (CartItem item : items) {
            if (item.getProductModel().getHasDiscount()) {
                return true;
            }
        }
        return false;
    }

    public void bindProduct(EditProductRowHolder holder, int position) {
        // Only row 0 shows the header titles, which keeps the header at the top of the list.
        int headerVisibility = position == 0 ? View.VISIBLE : View.GONE;
        holder.numberTitleView.setVisibility(headerVisibility);
        holder.priceTitleView.setVisibility(headerVisibility);
        holder.productTitleView.setVisibility(headerVisibility);
        holder.totalPriceTitleView.setVisibility(headerVisibility);
        holder.rowTitleView.setVisibility(headerVisibility);

        // Row numbers are 1-based, so position 0 reads 1.
        String rowText = (position + 1) + "";

        holder.rowView.setText(rowText);
        setAlternateBackground(holder.valueLayout, position);
        setAlternateBackground(holder.titleView, position);
        setAlternateBackground(holder.unitLayout, position);
        setAlternateBackground(holder.discountLayout, position);

        // Chooses the corners of the number cell. A single row rounds the whole right side.
        // Otherwise row 0 rounds the top right, the last row rounds the bottom right, and middle
        // rows get plain backgrounds. Even rows use the lighter shade and odd rows the darker one.
        // For three rows, row 0 gets the top-right corner, row 1 the odd plain background and row
        // 2 the even bottom-right corner.
        if (position == 0) {
            if (position == items.size() - 1) {
                holder.rowView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_primary_ultra_ultra_light_right_r10));
            } else {
                holder.rowView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_primary_ultra_ultra_light_top_right_r10));
            }
        } else if (position % 2 == 0) {
            if (position == items.size() - 1) {
                holder.rowView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_primary_ultra_ultra_light_bottom_right_r10));
            } else {
                holder.rowView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_primary_ultra_ultra_light));
            }
        } else if (position == items.size() - 1) {
            holder.rowView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_primary_ultra_light_right_bottom_r10));

        } else {
            holder.rowView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_primary_ultra_light_r0));
        }

        // Row 0 rounds the top left of the total price cell, the corner opposite the number cell.
        // Other rows use the alternating shade.
        if (position == 0) {
            holder.totalPriceLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.round_primary_ultra_ultra_light_top_left_r10));
        } else
            setAlternateBackground(holder.totalPriceLayout, position);

        if (anyItemHasFlag()) {
            holder.discountParentLayout.setVisibility(View.VISIBLE);
        } else {
            holder.discountParentLayout.setVisibility(View.GONE);
        }
    }

    public EditProductRowHolder createProductViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.product_item, parent, false);
        return new EditProductRowHolder(view);
    }

    /**
     * Even indexes get the lighter background and odd ones the darker unrounded one. Index 0
     * counts as even.
     */
    public final void setAlternateBackground(View view, int index) {
        if (index % 2 == 0)
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.round_primary_ultra_ultra_light));
        else
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.round_primary_ultra_light_r0));
    }
}
