package app.network;

import ui.dialog.PaymentDetailDialog;

/**
 * Links the 403 error dialog back to its BaseCallback. Confirming dismisses the dialog stored in
 * host.dialog and then lets the host finish its activity; cancelling does nothing.
 */
public final class ErrorDialogCallback implements PaymentDetailDialog.Callback {

    public final BaseCallback host;

    public ErrorDialogCallback(BaseCallback host) {
        this.host = host;
    }

    @Override
    public void onCancel() {}

    @Override
    public void onConfirm() {
        host.dialog.dismiss();
        host.finishIfNeeded();
    }
}
