/*
 * Flips the selected flag of one OptionItem on click and updates that row's checkbox and selection
 * style right away, so no rebind through the adapter is needed.
 */
package app.ui.adapter;

import android.view.View;

import app.launch.UiUtils;

import com.gartetia.android.model.OptionItem;

public final class CheckedToggleListener implements View.OnClickListener {
    public final OptionItem item;
    public final OptionPickerAdapter.OptionPickerViewHolder holder;

    public CheckedToggleListener(OptionItem item, OptionPickerAdapter.OptionPickerViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        OptionItem item = this.item;
        // The model flag is changed first, and then it drives both the checkbox and
        // UiUtils.setSelectedStyle, which keeps both views in line with it.
        item.selected = !item.selected;
        OptionPickerAdapter.OptionPickerViewHolder holder = this.holder;
        holder.checkBox.setChecked(item.selected);
        UiUtils.setSelectedStyle(holder.layoutRoot, holder.frameParent, item.selected);
    }
}
