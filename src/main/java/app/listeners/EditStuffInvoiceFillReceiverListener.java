/*
 * Opens the receiver-details form from the edit invoice screen. The current invoice is passed both
 * as its id and as the whole Parcelable, and the form is started through the activity's launcher
 * so its result comes back to that screen.
 */
package app.listeners;

import android.content.Intent;
import android.os.Parcelable;

import com.gartetia.android.activities.BaseEditInvoiceActivity;
import com.gartetia.android.activities.EditStuffInvoiceActivity;
import com.gartetia.android.activities.FillReceiverDataActivity;
import com.gartetia.android.model.Invoice;

import app.launch.ReceiverInfoViewHolder;

public final class EditStuffInvoiceFillReceiverListener implements ReceiverInfoViewHolder.ReceiverInfoListener {

    public final EditStuffInvoiceActivity activity;

    public EditStuffInvoiceFillReceiverListener(EditStuffInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEditReceiverInfo() {

        BaseEditInvoiceActivity self = activity;
        BaseEditInvoiceActivity context = self.activityRef;
        Invoice invoice = self.invoice;

        Intent intent = new Intent(context, FillReceiverDataActivity.class);
        // Both extras come from the same invoice object. A null invoice therefore fails here with
        // a NullPointerException before anything is launched.
        intent.putExtra("invoiceId", invoice.getInvoiceId());
        intent.putExtra("invoice", (Parcelable) invoice);

        self.launcher.launch(intent);
    }
}
