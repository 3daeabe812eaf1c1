/*
 * Handles the options sheet on the submit-invoice screen. Adding an item, editing the receiver
 * info and editing the invoice each launch another screen through the activity's printHelper
 * launcher, so their results return to this screen. The description option opens a dialog on the
 * activity instead.
 */
package app.listeners;

import android.content.Intent;
import android.os.Parcelable;

import com.gartetia.android.activities.FillReceiverDataActivity;
import com.gartetia.android.activities.SubmitStuffInvoiceActivity;
import com.gartetia.android.model.Invoice;

import app.bottomsheet.SubmitStuffInvoiceOptionsSheet;
import app.launch.IntentLauncher;

public final class SubmitStuffInvoiceListener implements SubmitStuffInvoiceOptionsSheet.SubmitStuffInvoiceListener {

    public final SubmitStuffInvoiceActivity activity;

    public SubmitStuffInvoiceListener(SubmitStuffInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAddProductClick() {
        int initialValue = SubmitStuffInvoiceActivity.initialValue;

        SubmitStuffInvoiceActivity self = activity;

        // Whether the invoice is a service type goes into the add-item intent, together with the
        // invoice id and the flags true and false.
        boolean result = self.invoice.isServiceType();

        int invoiceId = self.getInvoiceId();

        Intent intent = IntentLauncher.createAddInvoiceItemIntent(self.activity, invoiceId, result, true, false);

        self.printHelper.launch(intent);
    }

    @Override
    public final void onDescriptionClick() {
        this.activity.showDescriptionDialog();
    }

    @Override
    public final void onUserInfoClick() {

        InvoiceDetailActivity self = activity;

        InvoiceDetailActivity context = self.activity;
        Invoice invoice = self.invoice;

        // The invoice is sent both as its id and as the whole Parcelable, so the receiver form
        // opens on the current data. A null invoice throws before launch.
        Intent intent = new Intent(context, FillReceiverDataActivity.class);
        intent.putExtra("invoiceId", invoice.getInvoiceId());
        intent.putExtra("invoice", (Parcelable) invoice);

        self.printHelper.launch(intent);
    }

    @Override
    public final void onEditClick() {
        int initialValue = SubmitStuffInvoiceActivity.initialValue;

        SubmitStuffInvoiceActivity self = activity;

        InvoiceDetailActivity context = self.activity;

        int invoiceId = self.getInvoiceId();
        // The invoice id is passed with null and false, and printHelper is handed over as the
        // launcher for the edit screen.
        IntentLauncher.openEditInvoice(context, null, false, invoiceId, self.printHelper);
    }
}
