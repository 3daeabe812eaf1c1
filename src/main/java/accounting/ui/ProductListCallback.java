/*
 * Receives one page of products for ProductListFragment and merges it into the fragment's items
 * list and adapter. With refresh true, existing items are replaced; with false, the new ones are
 * appended. Every outcome ends in hideLoading, which clears the loading flag and starts any reload
 * queued while this request ran.
 */
package accounting.ui;

import app.dto.ProductsPage;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.launch.UiUtils;
import com.gartetia.android.model.Product;

import java.util.ArrayList;
import java.util.List;

public final class ProductListCallback extends BaseCallback<ApiResponse<ProductsPage>> {

    public final ProductListFragment productList;
    public final boolean refresh;

    public ProductListCallback(ProductListFragment productList, boolean refresh) {
        this.productList = productList;
        this.refresh = refresh;
    }

    @Override
    public final void onSuccess(retrofit2.Response<ApiResponse<ProductsPage>> response) {
        ProductsPage data = response.body().getResult();
        // isLastPage takes the response's end flag (hasMore returns it).
        productList.isLastPage = data.hasMore();
        List<Product> products = data.getProducts();
        ArrayList<Product> items = productList.items;
        // A first-page load clears the list before adding. Paging appends to what is already
        // shown.
        if (refresh == true) {
            items.clear();
        }
        UiUtils.addItems(productList.adapter, items, products);
        // The empty state is decided from the merged item count together with the active price
        // bounds.
        productList.updateEmptyState(items.size(), productList.fromPrice, productList.toPrice);
        // Called after the list is updated, so a queued reload runs only once this page is in
        // place.
        ProductListFragment.hideLoading(productList);
        if (productList.filterController.filters.size() == 0) {
            productList.isSubmitted = false;
        }
    }

    @Override
    public final void onErrorMessage(String message) {
        ProductListFragment.hideLoading(productList);
    }

    @Override
    public final void handleErrorBody(retrofit2.Call<ApiResponse<ProductsPage>> call, retrofit2.Response<ApiResponse<ProductsPage>> response) {
        super.handleErrorBody(call, response);
        ProductListFragment.hideLoading(productList);
    }
}
