/*
 * Shows a single-choice list of tracking statuses, each row a checkbox and a title, reusing
 * FilterAdapter.FilterHolder. The row at selectedPosition is checked and every other row is
 * unchecked on each bind. A FilterChildClickListener created on each bind receives this adapter,
 * the row's position and its status.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.TrackingStatus;

import java.util.ArrayList;

public final class FilterChildAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {

    public interface FilterChildListener {
    }

    public final Context context;

    /**
     * Starts at 0, so the first status shows as checked until something changes this value.
     */
    public int selectedPosition;

    public final ArrayList<TrackingStatus> items;
    public final FilterChildListener listener;

    public FilterChildAdapter(FragmentActivity activity, ArrayList<TrackingStatus> items, FilterChildListener listener) {

        this.context = activity;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FilterAdapter.FilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_factor_child_filter, parent, false);
        return new FilterAdapter.FilterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterAdapter.FilterHolder holder, @SuppressLint("RecyclerView") int position) {

        TrackingStatus item = items.get(position);
        boolean isSelected = position == selectedPosition;
        holder.checkBox.setChecked(isSelected);

        holder.titleView.setText(item.getTitle());


        FilterChildClickListener clickListener = new FilterChildClickListener(this, position, item);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
