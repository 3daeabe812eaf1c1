/*
 * Shows ChoiceItem entries as rows, each with a title and a checkbox bound from the item's
 * selected flag. Clicks are handled by FilterItemClickListener, which reads this adapter's public
 * allSelected flag and items list. The flag chooses between single-choice behaviour and
 * independent toggling, and the caller has to set it because it starts false.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.ChoiceItem;

import java.util.ArrayList;

public final class FilterAdapter extends RecyclerView.Adapter {

    /**
     * Read by FilterItemClickListener on every click: true gives single-choice behaviour with a
     * full redraw, while false, the default, toggles only the tapped row.
     */
    public boolean allSelected;
    /**
     * Stored by reference, so selection changes made by the click listener show up in the caller's
     * list too.
     */
    public final ArrayList<ChoiceItem> items;
    public final Context context;

    public FilterAdapter(Context context, ArrayList<ChoiceItem> items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_factor_child_filter, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        FilterViewHolder viewHolder = (FilterViewHolder) holder;
        ChoiceItem option = items.get(position);

        String s = option.title;
        viewHolder.titleView.setText(s);

        // The checkbox is reset from the item on every bind, so a recycled row never keeps another
        // item's checked state.
        viewHolder.checkBox.setChecked(option.selected);

        // Each bind attaches a new listener holding this row's option and holder, replacing the
        // listener from the row's previous item.
        viewHolder.itemView.setOnClickListener(new FilterItemClickListener(this, option, viewHolder));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static holder that looks up the title and checkbox once, when the row is inflated.
     */
    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final CheckBox checkBox;

        public FilterViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.img_selected);
            titleView = itemView.findViewById(R.id.txt_title);

            LinearLayout li_parent = itemView.findViewById(R.id.li_parent);
        }
    }

    /**
     * Row holder of FilterChildAdapter, on the same item_factor_child_filter layout.
     */
    public static class FilterHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final CheckBox checkBox;

        public FilterHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.img_selected);
            titleView = itemView.findViewById(R.id.txt_title);
        }
    }
}
