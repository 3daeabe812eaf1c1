/*
 * Confirm listener whose confirm and cancel both do nothing, for dialogs that need no follow-up.
 */
package app.listeners;

import ui.dialog.PaymentDetailDialog;

public final class NoOpConfirmListener implements PaymentDetailDialog.ConfirmListener {
    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
    }
}
