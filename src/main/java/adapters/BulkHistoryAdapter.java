/*
 * Binds each entry of the owner's BulkPriceHistory list to an inflated bulk_history_item row and
 * sends a tap on the row to the listener with that entry.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.BulkPriceHistory;

import java.util.ArrayList;

import ui.BulkHistoryItemClickListener;

/**
 * Rows of the group price edit history: title, date and count of changes; a tap opens the entry.
 * Holds the activity's own list.
 */
public final class BulkHistoryAdapter extends RecyclerView.Adapter<BulkHistoryAdapter.HistoryHolder> {

    /**
     * The owner's list, not a copy, so its changes show only after the owner notifies this
     * adapter.
     */
    public final ArrayList<BulkPriceHistory> items;
    public final FragmentActivity context;
    public final BulkHistoryItemClickListener listener;

    public BulkHistoryAdapter(ArrayList<BulkPriceHistory> items, FragmentActivity context, BulkHistoryItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(context).inflate(R.layout.bulk_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryHolder holder, int position) {
        BulkPriceHistory history = items.get(position);
        holder.titleText.setText(history.getTitle());
        holder.dateText.setText(history.getJalaliCreatedAt());
        // Converted to a String first, since setText with an int would look the number up as a
        // string resource id.
        holder.countText.setText(String.valueOf(history.getChangesCount()));
        // The lambda captures this bind's entry, and rebinding a recycled row replaces it, so a
        // tap always reports the entry on screen.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(history));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class HistoryHolder extends RecyclerView.ViewHolder {

        public final TextView titleText, dateText, countText;

        /**
         * Finds the three views once per inflated row, so binding only sets text.
         */
        public HistoryHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txt_title);
            dateText = view.findViewById(R.id.txt_date);
            countText = view.findViewById(R.id.txt_count);
        }
    }
}
