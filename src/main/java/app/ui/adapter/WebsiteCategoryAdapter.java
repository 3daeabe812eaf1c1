/*
 * Lists a website's product categories with the name, the product count and a published or
 * unpublished label, in one of two layouts chosen by mode. Mode 1 shows a sort number and hides
 * the edit controls. Mode 2 shows the edit controls and a numbered index. A tap on a row goes to
 * WebsiteCategoryClickListener, which opens the category editor through the WebsiteCategoryHolder
 * passed in as the listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.ProductCategory;

import java.util.ArrayList;

import app.launch.SortItemHolder;
import app.launch.UiUtils;
import app.listeners.WebsiteCategoryHolder;

public final class WebsiteCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final WebsiteCategoryListener listener;
    public final ArrayList<ProductCategory> items;
    public final Context context;
    /**
     * Fixed for the adapter's life, so all rows share one layout. Values other than 1 and 2 leave
     * the inflated visibilities and background untouched.
     */
    public final int mode;


    public WebsiteCategoryAdapter(ArrayList<ProductCategory> _items,
        AppCompatActivity _context,
        int _mode,
        WebsiteCategoryHolder _listener) {

        items = _items;
        context = _context;
        listener = _listener;
        mode = _mode;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.website_category_item, parent, false);

        return new WebsiteCategoryViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        WebsiteCategoryViewHolder holder = (WebsiteCategoryViewHolder) viewHolder;

        ProductCategory item = items.get(position);

        // Mode 1 shows the sort index, mode 2 the edit controls:
        if (mode == 1) {
            // Mode 1 does not touch indexText and mode 2 does not touch sortIndexText, so each of
            // those keeps the visibility the layout gave it.
            holder.sortIndexText.setVisibility(View.VISIBLE);
            holder.rippleFrame.setBackgroundResource(R.drawable.ripple_gray9_right_redius_r10);
            holder.editFrame.setVisibility(View.GONE);
        }
        else if (mode == 2) {
            holder.editFrame.setVisibility(View.VISIBLE);
            holder.indexText.setVisibility(View.VISIBLE);
            holder.rippleFrame.setBackgroundResource(R.drawable.ripple_white_r10);
        }

        holder.categoryNameText.setText(item.getTitle());

        // The count is followed by the product string, so 12 products give "12 " plus that string.
        String countText = item.getProductsCount() + " " + UiUtils.getString(R.string.product);
        holder.productCountText.setText(countText);

        if (item.isPublished()) {
            holder.publishedStatusText.setText(UiUtils.getString(R.string.enableWithBraces));
        }
        else {
            holder.publishedStatusText.setText(UiUtils.getString(R.string.disableWithBraces));
        }

        // Show number of category:
        holder.indexText.setText((position + 1) + " " + "-");

        // Show number of sort:
        holder.sortIndexText.setText(String.valueOf(position + 1));

        // The index and sort texts set above are 1-based, so the third row gets "3 -" and "3". The
        // listener is rebuilt on each bind to hold this row's category.
        holder.itemView.setOnClickListener(
            new WebsiteCategoryClickListener(this, item));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


    /**
     * Adds the name, status and count views to those of SortItemHolder, which supplies the views
     * used for switching modes.
     */
    public final class WebsiteCategoryViewHolder extends SortItemHolder {

        public final TextView categoryNameText, publishedStatusText, productCountText;

        public WebsiteCategoryViewHolder(View itemView) {
            super(itemView);

            categoryNameText = itemView.findViewById(R.id.txt_category_name);
            publishedStatusText = itemView.findViewById(R.id.txt_published_status);
            productCountText = itemView.findViewById(R.id.txt_product_count);
        }
    }

    // Listener(s) -----------------------------------------------------

    public interface WebsiteCategoryListener {
    }
}
