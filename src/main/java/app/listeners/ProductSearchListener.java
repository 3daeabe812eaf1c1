package app.listeners;

import com.gartetia.android.activities.BaseAddProductForInvoiceActivity;

import app.launch.SearchHelper;

public final class ProductSearchListener implements SearchHelper.SearchListener {

    public final BaseAddProductForInvoiceActivity activity;

    public ProductSearchListener(BaseAddProductForInvoiceActivity activity) {
        this.activity = activity;
    }

    /**
     * Every search event clears isSearching and resets the scroll position to 0 before reloading,
     * so results start from the top.
     */
    @Override
    public final void onSearchSubmitted(String query) {
        activity.searchQuery = query;
        activity.isSearching = false;
        activity.scrollPosition = 0;

        activity.loadRecentProducts(true, true);
    }

    @Override
    public final void onSearchCleared() {
        // Clearing sets an empty query, not null.
        activity.searchQuery = "";
        activity.isSearching = false;
        activity.scrollPosition = 0;

        activity.loadRecentProducts(true, true);
    }

    @Override
    public final void onSearchChanged(String query) {
        activity.searchQuery = query;
        activity.isSearching = false;
        activity.scrollPosition = 0;

        activity.loadRecentProducts(true, true);
    }

}
