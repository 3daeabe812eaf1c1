/*
 * Multi-select list of OptionItem entries shown as general_option_picker_item rows.
 * onBindViewHolder sets the title, checkbox and selection style from each item's selected flag and
 * attaches a CheckedToggleListener, which flips that flag and restyles the row in place. The list
 * itself therefore carries the selections, and refresh rebinds every row after the list changes
 * outside the adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.OptionItem;

import app.launch.UiUtils;

import java.util.ArrayList;
import java.util.List;

public final class OptionPickerAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Items are bound in place, and selection changes are written into these same objects.
     */
    public final List<OptionItem> items;

    public OptionPickerAdapter(FragmentActivity activity, ArrayList<OptionItem> items) {
        this.context = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
        OptionPickerViewHolder holder = (OptionPickerViewHolder) viewHolder;
        OptionItem item = items.get(index);

        String title = item.getTitle();
        TextView titleText = holder.titleText;
        titleText.setText(title);

        // The checkbox and the background style are both set from the same flag on every bind, so
        // a recycled row never keeps another item's look.
        boolean isSelected = item.selected;
        holder.checkBox.setChecked(isSelected);

        boolean selected = item.selected;
        UiUtils.setSelectedStyle(holder.layoutRoot, holder.frameParent, selected);

        // The listener holds this holder, so it updates the same row it was bound to.
        holder.itemView.setOnClickListener(new CheckedToggleListener(item, holder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.general_option_picker_item, parent, false);
        return new OptionPickerViewHolder(view);
    }

    public final class OptionPickerViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final CheckBox checkBox;
        public final LinearLayout layoutRoot;
        public final FrameLayout frameParent;

        public OptionPickerViewHolder(View view) {
            super(view);
            layoutRoot = view.findViewById(R.id.ll_parent);
            frameParent = view.findViewById(R.id.frm_parent);
            titleText = view.findViewById(R.id.txt_title);
            checkBox = view.findViewById(R.id.cb_value);
        }
    }

    /**
     * Rebinds all rows. This is needed after items or their selected flags change outside the
     * click listener.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
