/*
 * Keeps the add-items-for-invoice screen's item list in step with a product selection dialog. An
 * edit replaces the row at lastProductIndex and then drops every other row whose product model has
 * the same id, so the edited product is left in one row. A removal updates cartManager.a and
 * cartManager.b, then deletes one matching entry from cartManager.a and refreshes the list. Both
 * paths depend on lastProductIndex pointing at the row being worked on.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.launch.UiUtils;
import app.listener.StuffSelectionListener;
import com.gartetia.android.activities.AddStuffForInvoiceActivity;
import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Product;

import java.util.ArrayList;
import java.util.HashMap;

public final class AddStuffInvoiceListener implements StuffSelectionListener {

    public final AddStuffForInvoiceActivity activity;

    public AddStuffInvoiceListener(AddStuffForInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemEdited(CartItem item, Product product) {
        int requestCode = AddStuffForInvoiceActivity.DEFAULT_ID;
        if(UiUtils.isNotEmpty(activity.items)){
            // The loop matches only when lastProductIndex is inside the list; an out-of-range
            // index replaces nothing.
            for(int i = 0 ; i < activity.items.size() ; i++){
                if(activity.lastProductIndex == i) {
                    activity.items.set(i, item);
                }
            }
        }
        if(UiUtils.isNotEmpty(activity.items)){
            // Walks backwards so that removing a row does not shift the rows still to be visited;
            // e.g. rows [A id 7, B id 7], lastProductIndex 0 and edited id 7 leave only A.
            for(int i = activity.items.size() - 1 ; i >= 0 ; i--){
                CartItem model = activity.items.get(i);
                // Rows without a product model, or an edited item without one, are never removed
                // by this check.
                if(model.getProductModel() != null && item.getProductModel() != null && model.getProductModel().getId().equals(item.getProductModel().getId())) {
                    if (activity.lastProductIndex != i){
                        activity.items.remove(i);
                    }
                }
            }
        }
        activity.refreshItems();
    }

    @Override
    public final void onItemRemoved(CartItem item, Product product) {
        int requestCode = AddStuffForInvoiceActivity.DEFAULT_ID;
        int id = product.getId();
        // hasRemainingItem ends true only when more than one entry in cartManager.a has this
        // product id; two matches give true, one gives false.
        boolean hasRemainingItem = UiUtils.isNotEmpty((ArrayList) activity.cartManager.a);
        if (hasRemainingItem) {
            int itemCount = 0;
            for (int i = 0; i < ((ArrayList) activity.cartManager.a).size(); i++) {
                InvoiceProduct invoiceProduct = ((CartItem) ((ArrayList) activity.cartManager.a).get(i)).getProductModel();
                if (invoiceProduct != null && invoiceProduct.getProductId() == id) {
                    itemCount++;
                }
            }
            hasRemainingItem = itemCount > 1;
        }
        // With no other entry for the product, its id key is taken out of cartManager.b.
        if (!hasRemainingItem) {
            ((HashMap) activity.cartManager.b).remove(Integer.valueOf(id));
        }
        if(UiUtils.isNotEmpty(activity.items)) {
            for (int i = 0; i < activity.items.size(); i++) {
                // When lastProductIndex is beyond the list, nothing is removed from cartManager.a
                // and the list is not refreshed.
                if (activity.lastProductIndex == i) {
                    androidx.appcompat.widget.l_2 selection = activity.cartManager;
                    int itemId = item.getProduct().getId();
                    if(UiUtils.isNotEmpty((ArrayList) selection.a)) {
                        for (int j = 0; j < ((ArrayList) selection.a).size(); j++) {
                            InvoiceProduct invoiceProduct = ((CartItem) ((ArrayList) selection.a).get(j)).getProductModel();
                            if (invoiceProduct != null && (itemId == invoiceProduct.getProductId())) {
                                ((ArrayList) selection.a).remove(j);
                                // Stopping at the first match takes out only one entry, even when
                                // several share the product id.
                                break;
                            }
                        }
                    }
                    activity.refreshItems();
                    break;
                }
            }
        }
    }

    @Override
    public final void onPriceSelected(double price, Dialog dialog, View view) {
    }
}
