/*
 * Keeps the choose-products activity's selectedProducts list in step with actions on the product
 * list. It finds products with the activity's indexOfSelected, which returns -1 when a product is
 * absent.
 */
package app.listeners;

import com.gartetia.android.activities.BaseChooseProductsActivity;
import com.gartetia.android.model.Product;
import app.ui.adapter.ProductAdapter;

public final class ChooseProductsListener implements ProductAdapter.ProductActionListener {

    public final BaseChooseProductsActivity activity;

    public ChooseProductsListener(BaseChooseProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(Product product) {
        BaseChooseProductsActivity ac = activity;
        int index = BaseChooseProductsActivity.indexOfSelected(ac, product);
        // A product that is not in the list is left alone, so a repeated event does not fail.
        if (index != -1) {
            ac.selectedProducts.remove(index);
        }
    }

    @Override
    public void onDeleteClick(Product product, int position) {
    }

    @Override
    public void onItemEdited(Product product) {
        BaseChooseProductsActivity ac = activity;
        // Adding only when the product is absent keeps duplicates out of the list.
        if (BaseChooseProductsActivity.indexOfSelected(ac, product) == -1) {
            ac.selectedProducts.add(product);
        }
    }
}
