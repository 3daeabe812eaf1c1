/*
 * Handles a model pick for a service on the add-services invoice screen. Each selected
 * InvoiceProduct becomes a new CartItem, which is handed to the activity's addItem together with
 * the held service product.
 */
package app.listeners;

import com.gartetia.android.activities.AddServicesForInvoiceActivity;
import com.gartetia.android.activities.BaseAddProductForInvoiceActivity;
import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Product;

import app.launch.UiUtils;
import app.ui.adapter.ProductModelAdapter;

public final class AddServiceCallback implements ProductModelAdapter.ProductModelListener {

    public final AddServicesForInvoiceActivity activity;
    public final Product service;

    public AddServiceCallback(AddServicesForInvoiceActivity activity, Product service) {
        this.activity = activity;
        this.service = service;
    }

    @Override
    public final void onModelSelected(InvoiceProduct invoiceProduct) {

        // The held service goes through UiUtils.unwrap and is cast back to Product before it
        // reaches addItem.
        Product unwrapped = (Product) UiUtils.unwrap(this.service);

        int requestCode = AddServicesForInvoiceActivity.requestCode;
        BaseAddProductForInvoiceActivity self = this.activity;

        CartItem cartItem = new CartItem();
        // Every pick starts at a quantity of 1.0, and the chosen model is attached to the item.
        cartItem.setQuantity(1.0d);
        cartItem.setProductModel(invoiceProduct);

        self.addItem(cartItem, unwrapped);
    }
}
