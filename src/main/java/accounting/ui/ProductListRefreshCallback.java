/*
 * When the sort dialog reports a new sort, reloads the product list from page 0 and shows the
 * loading overlay.
 */
package accounting.ui;

import app.launch.FilterDialog;

public final class ProductListRefreshCallback implements FilterDialog.SortChangeListener {

    public final ProductListFragment fragment;

    public ProductListRefreshCallback(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSortSelected() {
        fragment.reloadList(false, true);
    }
}
