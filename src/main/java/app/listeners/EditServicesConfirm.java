/*
 * Dialog listener that reloads the product on the services edit screen when the user confirms, and
 * ignores cancel.
 */
package app.listeners;

import ui.dialog.PaymentDetailDialog;

import com.gartetia.android.activities.EditServicesActivity;

public final class EditServicesConfirm implements PaymentDetailDialog.ConfirmListener {
    public final EditServicesActivity activity;
    public EditServicesConfirm(EditServicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.loadProduct();
    }

    @Override
    public final void onCancel() {
    }
}
