/*
 * Search listener for BaseAddProductForInvoiceActivity. Submitting, changing or clicking search
 * stores the query (an empty string on click), clears isSearching, resets scrollPosition to 0 and
 * calls loadRecentProducts(true, true). Each search event therefore reloads the list with the
 * scroll position back at 0.
 */
package app.listeners;

import com.gartetia.android.activities.BaseAddProductForInvoiceActivity;

import app.launch.SearchHelper;

public final class ProductSearchListener implements SearchHelper.SearchListener {

    public final BaseAddProductForInvoiceActivity activity;

    public ProductSearchListener(BaseAddProductForInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQuerySubmit(String query) {
        activity.searchQuery = query;
        activity.isSearching = false;
        activity.scrollPosition = 0;

        activity.loadRecentProducts(true, true);
    }

    @Override
    public final void onSearchClick() {
        activity.searchQuery = "";
        activity.isSearching = false;
        activity.scrollPosition = 0;

        activity.loadRecentProducts(true, true);
    }

    @Override
    public final void onQueryChanged(String query) {
        activity.searchQuery = query;
        activity.isSearching = false;
        activity.scrollPosition = 0;

        activity.loadRecentProducts(true, true);
    }

}
