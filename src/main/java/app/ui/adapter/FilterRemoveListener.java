/*
 * Removes one applied filter chip. It drops the chip's choice id from the id group with a matching
 * size field, unchecks the matching choice in the filter sections and refreshes their lists. It
 * then removes the controller's filter at this position and asks the fragment to re-sort. The
 * fragment is reached through a chain of casts, so the callback must be a FilterAdapterListener
 * whose owner's listener is a FilterCallback.
 */
package app.ui.adapter;

import android.view.View;

import java.util.ArrayList;

import accounting.ui.FilterCallback;
import accounting.ui.FilterListFragment;
import app.launch.FilterAdapterListener;
import app.launch.FilterModel;
import com.gartetia.android.model.ChoiceItem;
import com.gartetia.android.model.FilterItem;
import com.gartetia.android.model.IdSelection;
import com.gartetia.android.model.SelectionResult;

public final class FilterRemoveListener implements View.OnClickListener {

    /**
     * Captured when the row was bound; it indexes both the adapter's items and the controller's
     * filter list.
     */
    public final int position;
    public final FilteredFieldsAdapter adapter;

    public FilterRemoveListener(FilteredFieldsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        FilteredFieldsAdapter.FilterCallback callback = adapter.callback;
        ArrayList<SelectionResult> items = adapter.items;

        // The item is read before filters loses this position.
        SelectionResult m = items.get(position);
        FilterListFragment fragment = ((FilterCallback) ((FilterAdapterListener) callback).owner.listener).fragment;
        FilterModel filterModel = fragment.filterModel;

        for (int i = 0; i < filterModel.groups.size(); i++) {
            IdSelection s = filterModel.groups.get(i);
            // A group matches when its size field equals the selection's group id; the section
            // loop below matches on the section position instead.
            if (m.groupId == s.size) {
                ArrayList<Integer> ids = s.ids;
                for (int j = 0; j < ids.size(); j++) {
                    if (ids.get(j).intValue() == m.id) {
                        ids.remove(j);
                    }
                }
            }
        }

        for (FilterItem item : fragment.filterModel.sections) {
            if (item.position == m.groupId) {
                for (ChoiceItem f : item.items) {
                    if (f.count == m.id) {
                        f.selected = false;
                        item.viewHolder.notifyDataSetChanged();
                        // Only the first matching choice in a section is cleared and refreshed.
                        break;
                    }
                }
            }
        }

        fragment.filterController.filters.remove(position);
        fragment.filterController.adapter.notifyDataSetChanged();

        // When the last filter is removed the filter bar is hidden before the list is re-sorted.
        if (fragment.filterController.filters.size() == 0) {
            fragment.setFilterVisible(false);
        }

        fragment.onSortChanged();
    }
}
