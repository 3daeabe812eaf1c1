/*
 * Routes search-bar events to the product list. Each event stores a query on the activity and
 * reloads from offset 0, so results restart at the first page every time.
 */
package app.listeners;

import com.gartetia.android.activities.BaseChooseProductsActivity;

import app.launch.SearchHelper;

public final class ChooseProductsSearchListener implements SearchHelper.SearchListener {

    public final BaseChooseProductsActivity activity;

    public ChooseProductsSearchListener(BaseChooseProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQueryChanged(String searchTerm) {
        this.activity.searchQuery = searchTerm;
        this.activity.loadProducts(0, false, true, true);
    }

    @Override
    public final void onSearchClick() {
        // Opening search clears any earlier query, so the reload runs with an empty query.
        this.activity.searchQuery = "";
        this.activity.loadProducts(0, false, true, true);
    }

    @Override
    public final void onQuerySubmit(String searchTerm) {
        this.activity.searchQuery = searchTerm;
        this.activity.loadProducts(0, false, true, true);
    }
}
