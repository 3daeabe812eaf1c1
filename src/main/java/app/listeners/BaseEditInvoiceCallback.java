/*
 * Handles the checkout response for the invoice edit screen, and every outcome hides the root
 * view's progress indicator. A stock error while products are still selected keeps the user on the
 * screen: the server's quantities, prices and stock are copied into the listed items, then
 * applyPendingUploads runs with the result. Any other success sets the result and finishes.
 */
package app.listeners;

import app.dto.CheckoutResult;
import app.launch.UiUtils;
import app.api.ApiCallback;
import app.ui.adapter.ProductImageAdapter;
import com.gartetia.android.activities.BaseEditInvoiceActivity;
import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.InvoiceProduct;

import java.util.ArrayList;
import java.util.List;

public final class BaseEditInvoiceCallback implements ApiCallback {
    public final BaseEditInvoiceActivity activity;

    public BaseEditInvoiceCallback(BaseEditInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast requires that this callback was attached to a request yielding a
        // CheckoutResult; any other type throws ClassCastException here.
        CheckoutResult result = (CheckoutResult) o;

        UiUtils.setProgress(activity.getRootView(), false);
        if (!UiUtils.isEmpty(activity.selectedProducts)) {
            if (result.isStockError()) {

                ProductImageAdapter adapter = activity.productsAdapter;
                List<CartItem> invoiceItems = result.getInvoice().getInvoiceItems();
                // Copy quantity, price and stock of each returned item onto the matching listed product
                for (CartItem invoiceItem : invoiceItems) {
                    ArrayList<CartItem> items = adapter.items;
                    for (int i = 0; i < items.size(); i++) {
                        // Rows are matched by product id using equals, so every listed row with
                        // that id is updated and returned items with no match are skipped. For
                        // example, server id 7 with quantity 2 and id 7 at row 3 sets row 3's
                        // quantity to 2 and redraws only row 3.
                        if (invoiceItem.getProductModel().getId().equals(items.get(i).getProductModel().getId())) {
                            items.get(i).setQuantity(invoiceItem.getQuantity());
                            InvoiceProduct product = items.get(i).getProductModel();
                            product.setOriginalPrice(invoiceItem.getProductModel().getOriginalPrice());
                            product.setStock(invoiceItem.getProductModel().getStock());
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
                activity.applyPendingUploads(result);

            } else
                BaseEditInvoiceActivity.setResultAndFinish(activity, result);
        } else
            BaseEditInvoiceActivity.setResultAndFinish(activity, result);
    }

    @Override
    public void onError(int code, String data) {
        UiUtils.setProgress(activity.getRootView(), false);
    }

    @Override
    public void onFailure() {
        UiUtils.setProgress(activity.getRootView(), false);
    }
}
