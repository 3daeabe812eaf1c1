/*
 * Callback handed to the filtered fields adapter; it only keeps a reference to the
 * FilterController that created it.
 */
package app.launch;

import app.ui.adapter.FilteredFieldsAdapter;

public final class FilterAdapterListener implements FilteredFieldsAdapter.FilterCallback {
    public final FilterController owner;

    public FilterAdapterListener(FilterController filterController) {
        this.owner = filterController;
    }
}
