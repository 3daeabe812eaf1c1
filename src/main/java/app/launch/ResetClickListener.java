/*
 * Reset click handler that hides the filter panel, clears the filter model's values, the active
 * filters and the selection, and then notifies the fragment.
 */
package app.launch;

import android.view.View;

import accounting.ui.FilterCallback;
import accounting.ui.FilterListFragment;

public final class ResetClickListener implements View.OnClickListener {

    public final FilterController owner;

    public ResetClickListener(FilterController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        FilterCallback filterCallback = (FilterCallback) owner.listener;
        int value = FilterListFragment.DEFAULT_STATE;
        filterCallback.fragment.setFilterVisible(false);
        filterCallback.fragment.filterModel.clearValues();
        filterCallback.fragment.filterController.filters.clear();
        filterCallback.fragment.filterModel.clearSelection();
        // The notification comes last so the fragment reacts to the fully cleared state.
        filterCallback.fragment.onFilterChanged();
    }
}
