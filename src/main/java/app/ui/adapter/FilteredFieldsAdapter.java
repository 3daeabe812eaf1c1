/*
 * Shows the applied filters as titled chips. Each chip's delete icon is wired to a
 * FilterRemoveListener that holds this adapter and the row position. The callback is kept so that
 * listener can walk back to the filter fragment.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.launch.FilterAdapterListener;
import com.gartetia.android.R;
import com.gartetia.android.model.SelectionResult;

import java.util.ArrayList;

public final class FilteredFieldsAdapter extends RecyclerView.Adapter {

    /**
     * Empty marker type. FilterAdapterListener must implement it for the constructor's assignment
     * to compile.
     */
    public interface FilterCallback {
    }

    public final ArrayList<SelectionResult> items;
    public final Context context;
    public final FilterCallback callback;

    public FilteredFieldsAdapter(ArrayList<SelectionResult> items, Context context, FilterAdapterListener callback) {
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        FilteredFieldViewHolder holder = (FilteredFieldViewHolder) viewHolder;

        // The position is captured at bind time, so after the list shifts the row must be rebound
        // for the listener to point at the right entry.
        FilterRemoveListener removeListener = new FilterRemoveListener(this, position);
        holder.deleteIcon.setOnClickListener(removeListener);

        String title = items.get(position).title;
        holder.titleText.setText(title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the stored context with attachToRoot false, so the RecyclerView adds the
        // row.
        View view = LayoutInflater.from(context).inflate(R.layout.filtered_fields_item, parent, false);
        return new FilteredFieldViewHolder(view);
    }

    public static final class FilteredFieldViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final ImageView deleteIcon;

        public FilteredFieldViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txt_title);
            deleteIcon = view.findViewById(R.id.img_delete);
        }
    }
}
