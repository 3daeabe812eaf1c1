/*
 * Expands or collapses a filter group's nested options list on tap, using the option's selected
 * flag as its open or closed state.
 */
package app.ui.adapter;

import android.view.View;

import app.launch.UiUtils;
import com.gartetia.android.model.FilterItem;

final class ToggleClickListener implements View.OnClickListener {
    private final FilterItem option;
    private final ResultAdapter.FilterViewHolder holder;
    private final ResultAdapter adapter;

    ToggleClickListener(ResultAdapter adapter, FilterItem option, ResultAdapter.FilterViewHolder holder) {
        this.adapter = adapter;
        this.option = option;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A group that is not selected opens on tap and a selected one closes, so each tap flips
        // the flag and the view together.
        if (!option.selected) {
            option.selected = true;
            UiUtils.expandView(holder.optionsRecycler);
            // The flag passed to updateOptionsState is false when opening and true when closing,
            // together with the adapter's items, the arrow icon and the title text.
            UiUtils.updateOptionsState(adapter.items, false, holder.arrowIcon, holder.titleText);
        } else {
            option.selected = false;
            UiUtils.collapseView(holder.optionsRecycler);
            UiUtils.updateOptionsState(adapter.items, true, holder.arrowIcon, holder.titleText);
        }

    }
}
