/*
 * Reacts to expire date events for an invoice card by renewing the invoice through
 * InvoiceCardHolder.renewInvoice. A picked date is passed straight through, while the unlimited
 * choice first asks for confirmation in a dialog. Cancel and reset do nothing.
 */
package app.launch;

import com.gartetia.android.R;

import app.callback.ExpireDateCallbacks;
import app.dialog.ConfirmationDialog;
import app.dialog.DialogModel;

public final class ExpireDateActions implements ExpireDateCallbacks {
    public final InvoiceCardHolder owner;

    public ExpireDateActions(InvoiceCardHolder invoiceCardHolder) {
        this.owner = invoiceCardHolder;
    }

    public final void onCancelled() {
    }

    @Override
    public final void onValueChanged() {
        // Only the negative button renews, with the unlimited flag true and all date parts 0. The
        // positive button and dismissal leave the invoice unchanged.
        ConfirmationDialog confirmationDialog = new ConfirmationDialog(this.owner.fragmentActivity, new DialogModel(0, UiUtils.getString(R.string.unlimitedExpireDateDialogDescritpion), UiUtils.getString(R.string.yes), UiUtils.getString(R.string.no), null, true), new ConfirmationDialog.Listener() {
            @Override
            public final void onDismissed() {
            }

            @Override
            public final void onPositiveClicked() {
            }

            @Override
            public final void onNegativeClicked() {
                InvoiceCardHolder.renewInvoice(ExpireDateActions.this.owner, true, 0, 0, 0);
            }
        });
        confirmationDialog.show();
    }

    public final void onReset() {
    }

    /**
     * The three date parts are passed on in the same order, with unlimited set to false.
     */
    @Override
    public final void onDateSelected(int i, int i2, int i3) {
        InvoiceCardHolder.renewInvoice(this.owner, false, i, i2, i3);
    }
}
