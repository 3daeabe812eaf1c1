/*
 * Listener handed to an InvoiceSheet. A picked item is passed to the sheet's itemSelector as a
 * Category2, and then the sheet closes. Dismiss events are ignored.
 */
package app.bottomsheet;

import com.gartetia.android.model.Category2;

public final class InvoiceRejectListener implements InvoiceSheet.Listener {

    private final InvoiceSheet sheet;

    public InvoiceRejectListener(InvoiceSheet invoiceSheet) {
        this.sheet = invoiceSheet;
    }

    @Override
    public void onItemSelected(Object obj) {
        // The cast requires every selected object to be a Category2; any other type throws
        // ClassCastException before the sheet is dismissed.
        this.sheet.itemSelector.select((Category2) obj);
        this.sheet.dismiss();
    }

    @Override
    public void onDismiss() {
    }
}
