/*
 * Runs when Save is pressed on a product-choice screen. If no products are selected it shows an
 * error toast; otherwise it calls the activity's onRefresh.
 */
package app.listeners;

import com.gartetia.android.R;
import com.gartetia.android.activities.BaseChooseProductsActivity;

import app.launch.UiUtils;

public final class ChooseProductsSaveListener implements UiUtils.SaveListener {

    public final BaseChooseProductsActivity activity;

    public ChooseProductsSaveListener(BaseChooseProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSave() {

        BaseChooseProductsActivity self = this.activity;

        boolean isEmpty = self.selectedProducts.isEmpty();

        // An empty selection stops here, and no refresh is triggered.
        if (isEmpty) {
            String stringRes = UiUtils.getStringRes(R.string.min_products_for_speical_sale_error);
            UiUtils.showToast(self.activity, stringRes);
        } else {
            self.onRefresh();
        }
    }
}
