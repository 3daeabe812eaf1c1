/*
 * Model-selection listener for ProductModelSheet. It first lets the sheet update for the chosen
 * model, then asks the stock view's callbacks to refresh the stock.
 */
package app.bottomsheet;

import com.gartetia.android.model.InvoiceProduct;

import app.ui.adapter.ProductModelAdapter;

public final class StoreOptionCallback implements ProductModelAdapter.ProductModelListener {
    public final ProductModelSheet sheet;

    public StoreOptionCallback(ProductModelSheet productModelSheet) {
        this.sheet = productModelSheet;
    }

    @Override
    public final void onModelSelected(InvoiceProduct invoiceProduct) {
        this.sheet.onProductSelected(invoiceProduct);
        this.sheet.stockView.callbacks.onStockRefresh();
    }
}
