/*
 * Forwards product-list adapter actions to the invoice product activity. A tap on the add row
 * calls onDataLoaded, and a tapped product goes to onProductSelected.
 */
package app.listeners;

import app.ui.adapter.ProductManagerAdapter;
import com.gartetia.android.activities.BaseAddProductForInvoiceActivity;
import com.gartetia.android.model.Product;

public final class AddProductListener implements ProductManagerAdapter.ProductActionListener {

	public final BaseAddProductForInvoiceActivity activity;

	public AddProductListener(BaseAddProductForInvoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAddClick() {
		activity.onDataLoaded();
	}

	@Override
	public final void onProductClick(Product product) {
		activity.onProductSelected(product);
	}
}
