/*
 * Handles a loaded page of products for the invoice product picker. It merges the page into the
 * activity's shared recentProducts list, then decides which to show: the product frame, the
 * empty-list layout, the no-result view or the create card. When clearList is set, the list is
 * rebuilt with a placeholder "add_product" row first, and the code counts real products as the
 * list size minus one. Success and both error paths end by hiding the loading indicator.
 */
package app.listeners;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.dto.ProductsPage;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import com.gartetia.android.R;
import com.gartetia.android.activities.BaseAddProductForInvoiceActivity;
import com.gartetia.android.model.Product;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public final class AddProductForInvoiceCallback2 extends BaseCallback<ApiResponse<ProductsPage>> {

	public final BaseAddProductForInvoiceActivity activity;
	public final boolean clearList;

	public AddProductForInvoiceCallback2(BaseAddProductForInvoiceActivity activity, boolean clearList) {
		this.activity = activity;
		this.clearList = clearList;
	}

	@Override
	public final void handleErrorBody(Call<ApiResponse<ProductsPage>> apiCall, retrofit2.Response<ApiResponse<ProductsPage>> apiResponse) {
		// The base error handling runs first, then loading is hidden.
		super.handleErrorBody(apiCall, apiResponse);
		activity.hideLoading();
	}

	@Override
	public final void onErrorMessage(String message) {
		activity.hideLoading();
	}

	@Override
	public final void onSuccess(final retrofit2.Response response) {
		ProductsPage result = ((ApiResponse<ProductsPage>) response.body()).getResult();
		// The page's hasMore flag is stored before the alive check, so isDirty is updated even
		// when the activity is gone.
		activity.isDirty = result.hasMore();

		List<Product> products = result.getProducts();
		if (UiUtils.isActivityAlive(activity.activity)) {
			final ArrayList<Product> listData = activity.recentProducts;
			if (clearList) {
				listData.clear();

				// The placeholder row, marked by listType "add_product", heads a freshly cleared
				// list and is not a real product.
				final Product product = new Product();
				product.listType = "add_product";
				listData.add(product);
			}

			activity.exitConfirmEnabled = true;

			UiUtils.addAllAndNotify(activity.recentProductsAdapter, listData, products);

			UiUtils.toggleNoResult(UiUtils.getRootView(activity.activity),false);
			activity.productsFrame.setVisibility(View.VISIBLE);
			activity.emptyListLayout.setVisibility(View.GONE);

			// Subtracts the placeholder row. For example, a cleared list with 3 fetched products
			// has size 4, which gives 3, and an empty page gives 0.
			int listSize = listData.size() - 1;

			View rootView = activity.activity.getWindow().getDecorView().getRootView();

			if (rootView != null) {

				CardView createNewProductCard = rootView.findViewById(R.id.crd_search);
				// The create card is changed only when there is no search query; during a search
				// it keeps whatever state it had.
				if (activity.searchQuery.equals("")) {
					if (listSize == 0) {
						createNewProductCard.setVisibility(View.GONE);
					} else {
						createNewProductCard.setVisibility(View.VISIBLE);
					}

				}

			}

			// With a search query, an empty result shows the no-result view. Without one, an empty
			// result swaps the product frame for the empty-list layout.
			if (!activity.searchQuery.equals("")) {
				UiUtils.toggleNoResult(UiUtils.getRootView(activity.activity), listSize == 0);
			} else {
				if (listSize == 0) {
					activity.productsFrame.setVisibility(View.GONE);
					activity.emptyListLayout.setVisibility(View.VISIBLE);
				} else {
					activity.productsFrame.setVisibility(View.VISIBLE);
					activity.emptyListLayout.setVisibility(View.GONE);
				}
			}
		}
		// Runs even if the activity is no longer alive, so a successful response always dismisses
		// loading.
		activity.hideLoading();
	}
}
