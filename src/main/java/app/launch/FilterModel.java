/*
 * Holds filter sections of choice items and a list of id groups, and turns the current selections
 * into SelectionResult lists while copying the selected ids into the groups. buildSelectionResults
 * empties every group before refilling it, so the group contents match only the latest call.
 * getActiveFilters, clearValues and clearSelection delegate to the building, resetting and
 * clearing steps.
 */
package app.launch;

import com.gartetia.android.model.ChoiceItem;
import com.gartetia.android.model.FilterItem;
import com.gartetia.android.model.IdSelection;
import com.gartetia.android.model.SelectionResult;

import java.util.ArrayList;
import java.util.Iterator;

public final class FilterModel {
    public final ArrayList<FilterItem> sections = new ArrayList<>();
    public final ArrayList<IdSelection> groups = new ArrayList<>();

    public final void addGroup(IdSelection groupInfo) {
        groups.add(groupInfo);
    }

    public final void clearGroupSelections() {
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).ids.clear();
        }
    }

    /**
     * Example: take a selected item with count 7 in a section whose position is 2, and groups
     * whose size values are 1 and 2. The second group gets 7, and the result gains
     * SelectionResult(title, 7, position).
     */
    public final ArrayList<SelectionResult> buildSelectionResults() {
        clearGroupSelections();
        ArrayList<SelectionResult> result = new ArrayList<>();
        for (FilterItem section : sections) {
            for (ChoiceItem item : section.items) {
                if (item.selected) {
                    // Only the first group that matches the section receives the id
                    for (IdSelection group : groups) {
                        if (section.position == group.size) {
                            group.ids.add(item.count);
                            break;
                        }
                    }
                    result.add(new SelectionResult(item.title, item.count, item.position));
                }
            }
        }
        return result;
    }

    public final void resetSelections() {
        for (FilterItem line : sections) {
            Iterator<ChoiceItem> iterator = line.items.iterator();
            while (iterator.hasNext()) {
                iterator.next().selected = false;
                // The section's holder is notified once for each item, right after that item is
                // unselected.
                line.viewHolder.notifyDataSetChanged();
            }
        }
    }

    public final ArrayList<SelectionResult> getActiveFilters() {
        return buildSelectionResults();
    }

    public final void clearValues() {
        resetSelections();
    }

    public final void clearSelection() {
        clearGroupSelections();
    }
}
