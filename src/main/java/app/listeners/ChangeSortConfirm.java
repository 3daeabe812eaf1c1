/*
 * Dialog listener that passes a confirm to the sort screen's onSortConfirmed and does nothing on
 * cancel.
 */
package app.listeners;

import ui.dialog.PaymentDetailDialog;

public final class ChangeSortConfirm implements PaymentDetailDialog.ConfirmListener {
    public final ChangeSortWebsiteActivity activity;

    public ChangeSortConfirm(ChangeSortWebsiteActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onConfirm() {
        activity.onSortConfirmed();
    }

    @Override
    public final void onCancel() {
    }
}
