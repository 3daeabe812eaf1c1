/*
 * Connects a ProductModelSheet to its ProductModelView. Edit toggles enable or disable the price
 * field and recompute the display. A price result is copied into every matching model the sheet
 * knows of, and then the host activity reloads its recent products. Model and stock requests are
 * answered from the sheet's selected product, and a dismiss request runs the sheet's onConfirm
 * before closing it.
 */
package app.bottomsheet;

import android.app.Activity;

import com.gartetia.android.activities.BaseAddProductForInvoiceActivity;
import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Product;

import java.util.ArrayList;

import app.dto.PriceInfo;
import app.launch.ProductModelView;
import app.launch.UiUtils;

public final class ProductModelSheetCallbacks implements ProductModelView.Callbacks {

    private final ProductModelSheet owner;

    public ProductModelSheetCallbacks(ProductModelSheet sheet) {
        owner = sheet;
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onEditDisabled() {
        // The field is disabled first, so updatePrice runs with the field already in its new
        // state.
        UiUtils.setFieldEnabled(owner.activity, owner.stockView.priceField, false);
        owner.updatePrice();
    }

    @Override
    public void onPriceChanged(PriceInfo result) {
        // Before the sheet's onViewCreated assigns invoiceHelper, the whole update is skipped,
        // including the activity reload below.
        final boolean hasItems = owner.invoiceHelper != null;

        if (!hasItems) {
            return;
        }

        // Model prices are only updated while the sheet still has a dialog.
        if (owner.getDialog() != null) {
            if (owner.invoiceData.hasModels()) {
                // Both the sheet's displayed list and the product's own model list are updated, so
                // they stay in step.
                owner.applyPriceToList(owner.selectedModels, result);
                owner.applyPriceToList(owner.invoiceData.getModels(), result);
            } else {
                InvoiceProduct product = owner.getDefaultProduct();
                product.setPrice(result.getPrice());
                product.setUseDiscount(result.isDiscounted());
            }


            InvoiceProduct model = owner.getSelectedProduct();
            androidx.appcompat.widget.l_2 invoiceHelper = owner.invoiceHelper;
            double price = result.getPrice();
            boolean discounted = result.isDiscounted();

            // Update the matching model among the cart items
            if (model != null && UiUtils.isNotEmpty((ArrayList) invoiceHelper.a)) {
                for (int i = 0; i < ((ArrayList) invoiceHelper.a).size(); i++) {
                    InvoiceProduct cartModel = ((CartItem) ((ArrayList) invoiceHelper.a).get(i)).getProductModel();
                    if (cartModel != null && cartModel.getKey().equals(model.getKey())) {
                        cartModel.setPrice(price);
                        cartModel.setUseDiscount(discounted);
                        break;
                    }
                }
            }

            // Update the matching model of the cached product
            Product cachedProduct = invoiceHelper.e(model.getProductId());
            if (cachedProduct != null && UiUtils.isNotEmpty(cachedProduct.getModels())) {
                for (InvoiceProduct productModel : cachedProduct.getModels()) {
                    if (productModel.getKey().equals(model.getKey())) {
                        productModel.setPrice(price);
                        productModel.setUseDiscount(discounted);
                    }
                }
            }

            owner.onSelectionChanged(result);
        }

        Activity activity = owner.activity;
        // The reload runs whenever the early return was not taken, even without a dialog. It
        // resets search mode and scroll position to 0 before loading.
        if (activity instanceof BaseAddProductForInvoiceActivity && activity != null && !activity.isDestroyed()) {
            BaseAddProductForInvoiceActivity typedActivity = (BaseAddProductForInvoiceActivity) owner.activity;
            typedActivity.isSearching = false;
            typedActivity.scrollPosition = 0;
            typedActivity.loadRecentProducts(true, true);
        }
    }

    @Override
    public void onModelUpdate() {

        ProductModelView stockView = owner.stockView;
        String title = owner.productNumberText.getText().toString();
        Product invoiceData = owner.invoiceData;

        InvoiceProduct product = owner.getSelectedProduct();
        // The title passed is the text currently shown in productNumberText, together with the
        // selected model's key.
        stockView.updateModel(stockView.getState(), title, invoiceData, product.getKey());
    }

    @Override
    public void onStockRefresh() {
        owner.stockView.setStockText(
                UiUtils.formatStockText(
                        owner.invoiceData.getTitle(),
                        owner.getSelectedProduct().getStockText(),
                        owner.invoiceData.hasModels()
                )
        );
    }

    @Override
    public void onEditEnabled() {
        UiUtils.setFieldEnabled(owner.activity, owner.stockView.priceField, true);

        owner.updatePrice();
    }

    @Override
    public void onDismissRequested() {
        // onConfirm runs before dismiss, so subclasses act while the sheet is still showing.
        owner.onConfirm();
        owner.dismiss();
    }
}
