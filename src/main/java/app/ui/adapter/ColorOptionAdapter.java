/*
 * Shows color options in a RecyclerView, one inflated row per OptionItem, with its title, a card
 * filled with the option's color, and a checkbox and border that reflect its selected flag. The
 * list passed in is stored by reference, so the caller and the adapter share the same OptionItem
 * objects. Binding only reads those objects; changing selection is left to the per-row
 * CheckToggleListener, which receives the option and its holder.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.UiUtils;
import com.gartetia.android.R;
import com.gartetia.android.model.OptionItem;

import java.util.ArrayList;
import java.util.List;

public class ColorOptionAdapter extends RecyclerView.Adapter  {

    public final List<OptionItem> colors;
    public final Context context;

    public ColorOptionAdapter(FragmentActivity activity, ArrayList<OptionItem> colors) {
        this.colors = colors;
        this.context = activity;
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.color_store_option_values_item, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ColorViewHolder viewHolder = (ColorViewHolder) holder;
        OptionItem option = colors.get(position);

        String s = option.getTitle();
        viewHolder.titleView.setText(s);

        // The option value must be a string that Color.parseColor accepts, such as "#RRGGBB" or
        // "#AARRGGBB"; any other value throws IllegalArgumentException while the row is being
        // bound.
        int color = Color.parseColor(option.getValue());
        viewHolder.colorCard.setCardBackgroundColor(color);

        // The checkbox and border are both set from option.selected on every bind, so a recycled
        // row never keeps the checked state of the item it showed before.
        viewHolder.colorCheckBox.setChecked(option.selected);

        UiUtils.setSelectionBorder(viewHolder.parentLayout, viewHolder.frameParent, option.selected);

        // A new listener is attached on each bind and replaces the one left from the row's
        // previous item, so a click always acts on the option now shown.
        viewHolder.itemView.setOnClickListener(new CheckToggleListener(option, viewHolder));

    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    /**
     * Looks up the row's child views by id once, when the row is inflated, so binding reuses them
     * without searching again.
     */
    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final CheckBox colorCheckBox;
        public final CardView colorCard;
        public final LinearLayout parentLayout;
        public final FrameLayout frameParent;

        public ColorViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.ll_parent);
            frameParent = itemView.findViewById(R.id.frm_parent);
            titleView = itemView.findViewById(R.id.txt_title);
            colorCheckBox = itemView.findViewById(R.id.cb_color);
            colorCard = itemView.findViewById(R.id.crd_color);
        }
    }
}
