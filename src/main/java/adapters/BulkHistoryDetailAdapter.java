/*
 * Binds each BulkHistoryItem of the owner's list to a bulk_history_detail_item row showing its
 * title and its old and new prices, formatted by UiUtils.formatPrice. Rows have no click handling.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.BulkHistoryItem;

import java.util.ArrayList;

import app.launch.UiUtils;

/**
 * Rows of one group price edit: the product model and its price before and after. Holds the
 * activity's own list.
 */
public final class BulkHistoryDetailAdapter extends RecyclerView.Adapter<BulkHistoryDetailAdapter.ItemHolder> {

    public final FragmentActivity context;
    /**
     * The owner's list, not a copy, so its changes show only after the owner notifies this
     * adapter.
     */
    public final ArrayList<BulkHistoryItem> items;

    public BulkHistoryDetailAdapter(FragmentActivity context, ArrayList<BulkHistoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.bulk_history_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        BulkHistoryItem item = items.get(position);
        holder.titleText.setText(item.getTitle());
        // Both prices go through the same formatter, so the two columns read alike.
        holder.oldPriceText.setText(UiUtils.formatPrice(item.getOldPrice()));
        holder.newPriceText.setText(UiUtils.formatPrice(item.getNewPrice()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {

        public final TextView titleText, oldPriceText, newPriceText;

        /**
         * Finds the three views once per inflated row; the detail and preview rows use the same
         * ids for title and prices.
         */
        public ItemHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txt_title);
            oldPriceText = view.findViewById(R.id.txt_oldPrice);
            newPriceText = view.findViewById(R.id.txt_newPrice);
        }
    }
}
