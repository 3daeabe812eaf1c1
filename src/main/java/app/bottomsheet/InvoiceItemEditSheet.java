/*
 * ProductModelSheet variant that edits an item already on an invoice. When models are refreshed,
 * it restores the item's model, quantity and price. It updates the price line when the selection
 * changes and reports the edited item to StuffSelectionListener.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.dto.PriceInfo;
import app.launch.ProductModelView;
import app.listener.StuffSelectionListener;
import app.launch.UiUtils;
import app.ui.adapter.ProductModelAdapter;

import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Product;

public class InvoiceItemEditSheet extends ProductModelSheet {
    public StuffSelectionListener listener;

    @Override
    public final double getDefaultPrice() {
        if (this.invoiceData.hasMultipleModels()) {
            return this.modelAdapter.getSelectedModel().getStock();
        } else {
            return this.getDefaultProduct().getStock();
        }
    }

    @Override
    public final void onSelectionChanged(PriceInfo change) {
        super.showModelPrice(InvoiceProduct.effectivePrice(this.getSelectedProduct()), change.getPrice(), 0.0, change.isDiscounted());
    }

    @Override
    public final void onConfirm() {
        // Confirm reports the item object itself, while onItemAdded sends a deep copy through the
        // same listener method.
        this.listener.onItemEdited(this.getInvoiceItem(), this.invoiceData);
    }

    @Override
    public final void onProductSelected(InvoiceProduct invoiceProduct) {
        super.showModelPrice(InvoiceProduct.effectivePrice(invoiceProduct), invoiceProduct.getStock(), 0.0, invoiceProduct.isLimited());
    }

    @Override
    public final void onItemAdded() {
        // Deep-copying keeps later edits in this sheet from changing the object the listener
        // received.
        CartItem invoiceItem = (CartItem) UiUtils.deepCopy(this.getInvoiceItem());
        this.listener.onItemEdited(invoiceItem, this.invoiceData);
    }

    @Override
    public final void refreshModels() {
        super.refreshModels();
        InvoiceProduct invoiceProduct = this.getInvoiceItem().getProductModel();
        if (this.invoiceData.hasMultipleModels()) {
            // select the model that matches the item's product
            ProductModelAdapter modelAdapter = this.modelAdapter;
            int productId = invoiceProduct.getId();
            // The loop does not stop at a match, so if ids repeat, the last matching index stays
            // selected.
            for (int i = 0; i < modelAdapter.models.size(); i++) {
                ArrayList<InvoiceProduct> models = modelAdapter.models;
                if (productId == models.get(i).getId().intValue()) {
                    modelAdapter.selectedIndex = i;
                    modelAdapter.notifyDataSetChanged();
                }
            }
        }
        ProductModelView stockView = this.stockView;
        double quantity = this.getInvoiceItem().getQuantity();
        // The #.## pattern drops trailing zeros and keeps at most two decimals; for example, 3.0
        // shows as 3 and 1.236 shows as 1.24.
        stockView.quantityText.setText(new DecimalFormat("#.##").format(quantity));
        double stock = invoiceProduct.getStock();
        super.showModelPrice(InvoiceProduct.effectivePrice(invoiceProduct), stock, 0.0, invoiceProduct.isLimited());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final Product getProductFromArgs() {
        int id = this.getInvoiceItem().getProductModel().getProductId();
        // Takes the productId of the item's product model and returns what invoiceHelper.e gives
        // for it.
        return this.invoiceHelper.e(id);
    }
}
