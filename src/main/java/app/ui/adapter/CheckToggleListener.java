/*
 * Toggles an OptionItem's selected flag when its color row is tapped. It then sets the row's
 * checkbox and the selected styling of parentLayout and frameParent to match. The item changes
 * first, so later binds read the new state.
 */
package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.OptionItem;

import app.launch.UiUtils;

public final class CheckToggleListener implements View.OnClickListener {

    public final ColorAdapter.ColorViewHolder holder;
    public final OptionItem item;


    public CheckToggleListener(OptionItem item, ColorAdapter.ColorViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }


    @Override
    public final void onClick(View v) {

        item.selected = !item.selected;
        holder.colorCheckBox.setChecked(item.selected);

        UiUtils.setSelectedState(
            holder.parentLayout,
            holder.frameParent, item.selected
        );
    }
}
