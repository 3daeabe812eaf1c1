package app.ui.adapter;

import android.view.View;

import app.launch.UiUtils;
import com.gartetia.android.model.FilterItem;

/**
 * Toggles a filter option: selecting it expands its frame, and clearing it collapses the frame.
 */
final class ToggleClickListener implements View.OnClickListener {
    private final FilterItem option;
    private final ToggleOptionAdapter.FilterViewHolder holder;
    private final ToggleOptionAdapter adapter;

    ToggleClickListener(ToggleOptionAdapter adapter, FilterItem option, ToggleOptionAdapter.FilterViewHolder holder) {
        this.adapter = adapter;
        this.option = option;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The selected flag is flipped before updateOptionsState runs. The boolean passed to it is
        // always the opposite of the new selected value.
        if (!option.selected) {
            option.selected = true;
            UiUtils.expandView(holder.expandFrame);
            UiUtils.updateOptionsState(adapter.items, false, holder.checkBox, holder.titleView);
        } else {
            option.selected = false;
            UiUtils.collapseView(holder.expandFrame);
            UiUtils.updateOptionsState(adapter.items, true, holder.checkBox, holder.titleView);
        }

    }
}
