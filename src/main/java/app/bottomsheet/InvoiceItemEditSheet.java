package app.bottomsheet;

import android.os.Bundle;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.dto.SelectionChange;
import app.launch.StockViewHolder;
import app.launch.UiUtils;
import app.ui.adapter.ProductModelAdapter;

import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Product;

/**
 * Product model sheet for editing an existing invoice item. Prices are always shown with 0.0 as
 * the third argument.
 */
public class InvoiceItemEditSheet extends ProductModelSheet {

    @Override
    public final double getAvailableStock() {
        // With models, the stock comes from the selected model, so one must be selected. Without
        // models, it comes from the base product.
        if (this.invoiceData.hasModels()) {
            return this.modelAdapter.getSelectedItem().getStock();
        } else {
            return this.getDefaultProduct().getStock();
        }
    }

    @Override
    public final void onSelectionChanged(SelectionChange change) {
        super.showModelPrice(InvoiceProduct.effectivePrice(this.getSelectedProduct()), change.getStock(), 0.0, change.isLimited());
    }

    @Override
    public final void onConfirm() {
        this.itemListener.onItemUpdated(this.getInvoiceItem(), this.invoiceData);
    }

    @Override
    public final void onProductSelected(InvoiceProduct invoiceProduct) {
        super.showModelPrice(InvoiceProduct.effectivePrice(invoiceProduct), invoiceProduct.getStock(), 0.0, invoiceProduct.isLimited());
    }

    @Override
    public final void onItemAdded() {
        // Passes the result of UiUtils.deepCopy, cast to CartItem, rather than the sheet's own
        // item.
        CartItem invoiceItem = (CartItem) UiUtils.deepCopy(this.getInvoiceItem());
        this.itemListener.onItemAdded(invoiceItem, this.invoiceData);
    }

    @Override
    public final void refreshModels() {
        super.refreshModels();
        InvoiceProduct invoiceProduct = this.getInvoiceItem().getProduct();
        if (this.invoiceData.hasModels()) {
            // select the model that matches the item's product
            ProductModelAdapter modelAdapter = this.modelAdapter;
            int productId = invoiceProduct.getId();
            // Every match sets selectedPosition, so the last matching index wins. If nothing
            // matches, the previous selection stays.
            for (int i = 0; i < modelAdapter.items.size(); i++) {
                ArrayList<InvoiceProduct> models = modelAdapter.items;
                if (productId == models.get(i).getId().intValue()) {
                    modelAdapter.selectedPosition = i;
                    modelAdapter.d();
                }
            }
        }
        StockViewHolder stockView = this.stockView;
        double quantity = this.getInvoiceItem().getQuantity();
        // "#.##" keeps at most two decimals: 2.5 shows as "2.5", 3.0 as "3" and 3.456 as "3.46".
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
        // The product is looked up by the item's product id, not taken from arguments.
        int id = this.getInvoiceItem().getProduct().getProductId();
        return this.productRepository.findById(id);
    }
}
