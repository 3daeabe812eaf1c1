package app.listeners;

import app.dto.CheckoutResult;
import app.launch.UiUtils;
import app.api.ApiCallback;
import app.ui.adapter.InvoiceItemsAdapter;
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
        CheckoutResult result = (CheckoutResult) o;

        UiUtils.setProgress(activity.getRootView(), false);
        // The stock-error path runs only when activity.validationErrors is non-empty; otherwise
        // showError handles the result.
        if (!UiUtils.isEmpty(activity.validationErrors)) {
            if (result.isStockError()) {

                InvoiceItemsAdapter adapter = activity.adapter;
                List<CartItem> invoiceItems = result.getInvoice().getItems();
                // Copy quantity, price and stock of each returned item onto the matching listed product
                for (CartItem invoiceItem : invoiceItems) {
                    // Matching is by product id via equals; every matching row is updated and
                    // redrawn at its own index, and returned items with no match are ignored.
                    ArrayList<CartItem> items = adapter.items;
                    for (int i = 0; i < items.size(); i++) {
                        if (invoiceItem.getProduct().getId().equals(items.get(i).getProduct().getId())) {
                            items.get(i).setQuantity(invoiceItem.getQuantity());
                            InvoiceProduct product = items.get(i).getProduct();
                            product.setPrice(invoiceItem.getProduct().getPrice());
                            product.setStock(invoiceItem.getProduct().getStock());
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
                // applyResult runs only after all matching rows are updated.
                activity.applyResult(result);

            } else
                BaseEditInvoiceActivity.showError(activity, result);
        } else
            BaseEditInvoiceActivity.showError(activity, result);
    }

    @Override
    public void onError(int code, String data) {
        // Errors only hide progress; no message is shown here.
        UiUtils.setProgress(activity.getRootView(), false);
    }

    @Override
    public void onFailure() {
        UiUtils.setProgress(activity.getRootView(), false);
    }
}
