/*
 * Binds the invoice carried by a CheckoutResult to the submit-invoice screen when one is chosen in
 * the invoice selection dialog.
 */
package app.listeners;

import com.gartetia.android.activities.SubmitStuffInvoiceActivity;

import app.bottomsheet.BaseSelectInvoiceDialog;
import app.dto.CheckoutResult;

public final class SubmitStuffInvoiceCallback implements BaseSelectInvoiceDialog.OnInvoiceSelectListener {

    public final SubmitStuffInvoiceActivity activity;

    public SubmitStuffInvoiceCallback(SubmitStuffInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(CheckoutResult result) {
        this.activity.bindInvoice(result.getInvoice());
    }
}
