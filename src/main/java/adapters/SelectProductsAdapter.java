/*
 * Uses two lists. products holds the rows on screen and is filled by the owner. items holds the
 * activity's selection and is what a tap edits. Selection is matched by product id, so a
 * ProductItem object from a later page still shows as checked. Any tap also enables and shows the
 * toolbar's confirm action.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.activities.SelectProductsBulkPriceActivity;
import com.gartetia.android.model.ProductItem;

import java.util.ArrayList;

import app.launch.UiUtils;
import util.ActivityUtils;

/**
 * The product models listed for a bulk price change (products), each checked when it is in items,
 * the activity's selection. A tap adds or removes it and shows the confirm action.
 */
public final class SelectProductsAdapter extends RecyclerView.Adapter<SelectProductsAdapter.ProductHolder> {

    public final SelectProductsBulkPriceActivity activity;
    /**
     * The activity's selection itself: taps add and remove entries directly in it.
     */
    public final ArrayList<ProductItem> items;
    /**
     * Starts empty, so the list shows nothing until the owner adds products and calls refresh.
     */
    public final ArrayList<ProductItem> products = new ArrayList<>();
    /** Set once the last page has come. */
    public boolean end;

    public SelectProductsAdapter(SelectProductsBulkPriceActivity activity, ArrayList<ProductItem> items) {
        this.activity = activity;
        this.items = items;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Linear search by id instead of equals, e.g. a reloaded product with id 12 still matches a
     * selected one with id 12. Returns -1 when absent.
     */
    private int indexOf(ProductItem product) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == product.id) return i;
        }
        return -1;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(LayoutInflater.from(activity).inflate(R.layout.select_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        ProductItem product = products.get(position);
        holder.titleText.setText(product.title);
        holder.priceText.setText(UiUtils.formatPrice(product.originalPrice));
        // Set on each bind because rows are recycled and the check must follow the selection, not
        // the row.
        holder.checkBox.setChecked(indexOf(product) >= 0);
        holder.itemView.setOnClickListener(v -> {
            int index = indexOf(product);
            // indexOf runs again at tap time, since the selection may have changed since this row
            // was bound.
            if (index >= 0) items.remove(index);
            else items.add(product);
            // index < 0 means the product was absent and has just been added, so the box becomes
            // checked; otherwise it was removed and is unchecked.
            holder.checkBox.setChecked(index < 0);
            // Set after every change, even one that leaves the selection empty.
            activity.isActionEnabled = true;
            ActivityUtils.setActionVisible(ActivityUtils.getToolbar(activity), true);
        });
    }

    @Override
    public int getItemCount() {
        // The count is the shown products, not the selection.
        return products.size();
    }

    public static final class ProductHolder extends RecyclerView.ViewHolder {

        public final TextView titleText, priceText;
        public final CheckBox checkBox;

        public ProductHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txt_title);
            priceText = view.findViewById(R.id.txt_price);
            checkBox = view.findViewById(R.id.chk_selected);
        }
    }
}
