/*
 * Handles the payment-detail dialog on the edit-stuff screen: confirming reloads the product
 * through the activity's loadProduct, and cancelling does nothing.
 */
package app.listeners;

import com.gartetia.android.activities.EditStuffActivity;
import ui.dialog.PaymentDetailDialog;

public final class EditStuffListener implements PaymentDetailDialog.Listener {

    public final EditStuffActivity activity;

    public EditStuffListener(EditStuffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {}

    @Override
    public void onConfirm() {
        activity.loadProduct();
    }
}
