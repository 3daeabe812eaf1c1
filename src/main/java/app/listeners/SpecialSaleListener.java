/*
 * Handles delete clicks in the special-sale product list. It asks for confirmation first, and once
 * confirmed it shows progress and sends the removal request for that product. The request's reply
 * goes to a SpecialSaleDeleteCallback together with the activity and the row's position. Checks
 * and edits are ignored.
 */
package app.listeners;

import app.launch.DialogUtils;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.ui.adapter.ProductAdapter;
import com.gartetia.android.R;
import com.gartetia.android.activities.SpecialSaleSettingActivity;
import app.dialog.DialogModel;
import com.gartetia.android.model.Product;

public final class SpecialSaleListener implements ProductAdapter.ProductActionListener {

    public final SpecialSaleSettingActivity activity;

    public SpecialSaleListener(SpecialSaleSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteClick(Product product, int position) {
        SpecialSaleSettingActivity ac = this.activity;
        SpecialSaleSettingActivity self = ac.context;
        String productName = product.getTitle();
        // The dialog text places the product's title in brackets between two string resources.
        DialogUtils.show(self, new DialogModel(UiUtils.getStringRes(R.string.isProduct) + " (" + productName + ") " + UiUtils.getStringRes(R.string.removeFromSpecialSaleList), UiUtils.getStringRes(R.string.delete), UiUtils.getStringRes(R.string.cancelTitle), R.drawable.ic_delete_red, null), new UiUtils.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                SpecialSaleSettingActivity a = activity;
                UiUtils.setProgressVisible(a.getRootView(), true);
                // Progress is shown before the call, and the callback receives the position
                // captured when delete was clicked.
                UiUtils.executeCall(ApiFactory.getApi().removeSpecialSaleProduct(product.getId()), new SpecialSaleDeleteCallback(a, position), a, false);
            }

            @Override
            public void onCancel() {}

            @Override
            public void onDismiss() {}
        });
    }

    @Override
    public void onItemChecked(Product product) {}

    @Override
    public void onItemEdited(Product product) {}
}
