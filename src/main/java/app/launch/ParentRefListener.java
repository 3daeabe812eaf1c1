/*
 * Implements RejectInvoiceSheet.RejectInvoiceActions while holding a reference to an invoice card;
 * it adds no behaviour of its own.
 */
package app.launch;

import app.bottomsheet.RejectInvoiceSheet;

public final class ParentRefListener implements RejectInvoiceSheet.RejectInvoiceActions {
    public final InvoiceCardHolder cardHolder;

    public ParentRefListener(InvoiceCardHolder cardHolder) {
        this.cardHolder = cardHolder;
    }
}
