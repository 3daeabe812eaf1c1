package ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.activities.SelectProductsBulkPriceActivity;

/**
 * Loads the next page of product models when the list nears its end, until the last page has come;
 * the page is asked for by the count already listed.
 */
public final class ProductsScrollListener extends RecyclerView.OnScrollListener {

    public final SelectProductsBulkPriceActivity activity;

    public ProductsScrollListener(SelectProductsBulkPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (activity.productsAdapter.products.size() - lastVisible <= 4 && !activity.productsAdapter.end && !activity.isLoading) {
            activity.pageIndex = activity.productsAdapter.products.size();
            activity.loadProducts(false, false);
        }
    }
}
