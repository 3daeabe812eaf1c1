/*
 * Binds each PriceChangeItem of the owner's list to a bulk_price_change_item row. A row is either
 * a section title or an item with its old price and, in the third column, its new price or its
 * message. The owner edits the list in place and calls refresh.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.model.PriceChangeItem;
import com.gartetia.android.R;

import java.util.ArrayList;

import app.launch.UiUtils;

/**
 * Rows of a bulk price preview: a section title, or a product model with its price before and after
 * (or the reason it is rejected). Holds the activity's own list.
 */
public final class BulkPriceChangesAdapter extends RecyclerView.Adapter<BulkPriceChangesAdapter.ChangeHolder> {

    public final FragmentActivity context;
    public final ArrayList<PriceChangeItem> items;

    public BulkPriceChangesAdapter(FragmentActivity context, ArrayList<PriceChangeItem> items) {
        this.context = context;
        this.items = items;
    }

    public void refresh() {
        // Redraws every row, since the owner changes items in place without saying which ones.
        notifyDataSetChanged();
    }

    @Override
    public ChangeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChangeHolder(LayoutInflater.from(context).inflate(R.layout.bulk_price_change_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ChangeHolder holder, int position) {
        PriceChangeItem item = items.get(position);
        // A section title has both prices 0 and no message, e.g. oldPrice 0, newPrice 0, message
        // null shows only its title.
        boolean header = item.oldPrice == 0 && item.newPrice == 0 && item.message == null;
        holder.titleText.setText(item.title);
        // Price text is cleared on title rows because rows are recycled and could still show a
        // price from an earlier bind.
        holder.oldPriceText.setText(header ? "" : UiUtils.formatPrice(item.oldPrice));
        // A message replaces the new price, e.g. a rejection reason appears where the price would
        // be while the old price still shows.
        holder.newPriceText.setText(header ? "" : item.message != null ? item.message : UiUtils.formatPrice(item.newPrice));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ChangeHolder extends RecyclerView.ViewHolder {

        public final TextView titleText, oldPriceText, newPriceText;

        public ChangeHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txt_title);
            oldPriceText = view.findViewById(R.id.txt_oldPrice);
            newPriceText = view.findViewById(R.id.txt_newPrice);
        }
    }
}
