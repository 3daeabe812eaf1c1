/*
 * Confirmation-dialog listener tied to an invoice card. When the dialog is dismissed it rebinds
 * the card with its current invoice; confirm and cancel do nothing.
 */
package app.launch;

public final class DialogListener implements UiUtils.ConfirmDialogListener {
    public final InvoiceCardHolder cardHolder;

    public DialogListener(InvoiceCardHolder cardHolder) {
        this.cardHolder = cardHolder;
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onDismiss() {
        this.cardHolder.bindInvoice(this.cardHolder.invoice);
    }

    @Override
    public final void onCancel() {
    }
}
