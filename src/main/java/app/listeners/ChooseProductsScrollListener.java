/*
 * Drives paging for the product list. On each scroll event it counts how many loaded products lie
 * past the last visible row, and asks the activity for the next page when 10 or fewer remain.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.activities.BaseChooseProductsActivity;
import com.gartetia.android.model.Product;

import java.util.ArrayList;

public final class ChooseProductsScrollListener extends RecyclerView.OnScrollListener {

    public final BaseChooseProductsActivity activity;

    public ChooseProductsScrollListener(BaseChooseProductsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // isLoading belongs to the activity. While it is true the check is skipped, so repeated
        // scroll events do not start overlapping loads.
        boolean loading = this.activity.isLoading;

        if (loading) {
            return;
        }

        int lastVisibleItem = ((LinearLayoutManager) this.activity.productsRecycler.getLayoutManager()).findLastVisibleItemPosition();
        ArrayList<Product> products = this.activity.products;
        // Example: with 50 products and row 42 last visible, the count is 8, which is within 10,
        // so a load starts at offset 50. When nothing is visible the layout manager reports -1; an
        // empty list then gives 1 and loads from 0.
        int totalItems = products.size() - lastVisibleItem;
        // Load the next page when close to the end of the list
        if (totalItems <= 10) {
            int currentCount = products.size();
            BaseChooseProductsActivity self = this.activity;
            self.loadProducts(currentCount, true, false, false);
        }
    }
}
