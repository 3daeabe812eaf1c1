package app.listeners;

import app.ui.adapter.ProductPickerAdapter;
import com.gartetia.android.activities.BaseAddProductForInvoiceActivity;
import com.gartetia.android.model.Product;

/**
 * The add-product entry calls onDataLoaded. A product row calls onProductSelected with that
 * product.
 */
public final class AddProductListener implements ProductPickerAdapter.Listener {

	public final BaseAddProductForInvoiceActivity activity;

	public AddProductListener(BaseAddProductForInvoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAddProductClick() {
		activity.onDataLoaded();
	}

	@Override
	public final void onProductClick(Product product) {
		activity.onProductSelected(product);
	}
}
