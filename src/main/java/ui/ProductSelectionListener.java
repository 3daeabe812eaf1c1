package ui;

import com.gartetia.android.activities.SelectProductsBulkPriceActivity;

/** A new search text lists the matching product models from the first page. */
public final class ProductSelectionListener {

    public final SelectProductsBulkPriceActivity activity;

    public ProductSelectionListener(SelectProductsBulkPriceActivity activity) {
        this.activity = activity;
    }

    public void onSearch(String query) {
        activity.searchQuery = query;
        activity.pageIndex = 0;
        activity.loadProducts(true, true);
    }
}
