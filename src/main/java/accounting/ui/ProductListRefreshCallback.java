package accounting.ui;

import app.launch.FilterDialog;

/**
 * Sort dialog listener. Any change reloads page 0 with the loading overlay.
 */
public final class ProductListRefreshCallback implements FilterDialog.OnChangeListener {

    public final ProductListFragment fragment;

    public ProductListRefreshCallback(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged() {
        fragment.reloadList(false, true);
    }
}
