package adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.model.AttributeType;
import com.gartetia.android.model.StoreOption;

import java.util.ArrayList;

import app.listeners.StoreOptionListHolder;
import app.ui.adapter.StoreOptionAdapter3;
import ui.StoreOptionClickListener;

/**
 * The store options setting screen's list. Rows are made and bound by StoreOptionAdapter3 (icon,
 * plural title, create button, enabled values); only the create button is pointed at this
 * screen's listener, and the rows' own refreshes reach this adapter.
 */
public final class StoreOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final StoreOptionAdapter3 rows;
    public final StoreOptionClickListener listener;

    public StoreOptionsAdapter(FragmentActivity activity, ArrayList<StoreOption> options, StoreOptionClickListener listener) {
        this.rows = new StoreOptionAdapter3(activity, options, new StoreOptionListHolder(null));
        this.listener = listener;
        rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.getItemCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return rows.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        rows.onBindViewHolder(holder, position);
        AttributeType option = rows.options.get(position);
        ((StoreOptionAdapter3.StoreOptionViewHolder) holder).addButton.setOnClickListener(v -> listener.onOptionClick(option));
    }
}
