/*
 * Activity-result launcher for BaseServiceShowAndSubmitInvoiceActivity. Both result callbacks read
 * the "invoice" parcelable extra from the returned intent and bind it to the screen, so the two
 * result kinds are handled the same way.
 */
package app.listeners;

import android.content.Intent;

import com.gartetia.android.activities.BaseServiceShowAndSubmitInvoiceActivity;
import com.gartetia.android.model.Invoice;

import app.launch.ActivityLauncher;

public final class ServiceInvoiceSubmitCallback extends ActivityLauncher {

    public final BaseServiceShowAndSubmitInvoiceActivity activity;

    public ServiceInvoiceSubmitCallback(BaseServiceShowAndSubmitInvoiceActivity activity, InvoiceDetailActivity resultActivity) {
        super(resultActivity, null);
        this.activity = activity;
    }

    @Override
    public final void onResultL(Intent resultIntent) {
        Invoice invoice = resultIntent.getParcelableExtra("invoice");
        activity.bindInvoice(invoice);
    }

    @Override
    public final void onResultR(Intent resultIntent) {
        Invoice invoice = resultIntent.getParcelableExtra("invoice");
        activity.bindInvoice(invoice);
    }

}
