/*
 * Reacts to the option sheet of a service invoice. Add product builds an add-invoice-item intent
 * from the screen's invoice id and service-type flag and launches it through printHelper. Edit
 * opens the invoice editor with the same id and helper. Description shows the description dialog,
 * and user info does nothing.
 */
package app.listeners;

import android.content.Intent;

import app.bottomsheet.FactorOptionsSheet;
import app.launch.IntentLauncher;

import com.gartetia.android.activities.SubmitServiceInvoiceActivity;

public final class SubmitServiceInvoiceListener implements FactorOptionsSheet.FactorOptionsListener {
    public final SubmitServiceInvoiceActivity activity;

    public SubmitServiceInvoiceListener(SubmitServiceInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAddProductClick() {
        // hasImage holds the result of isServiceType and is passed as the builder's third
        // argument.
        boolean hasImage = activity.invoice.isServiceType();
        // invoiceType holds the value of getInvoiceId and becomes the builder's second argument.
        int invoiceType = activity.getInvoiceId();
        Intent intent = IntentLauncher.createAddInvoiceItemIntent(activity.activity, invoiceType, hasImage, true, false);
        activity.printHelper.launch(intent);
    }

    @Override
    public final void onUserInfoClick() {
    }

    @Override
    public final void onDescriptionClick() {
        activity.showDescriptionDialog();
    }

    @Override
    public final void onEditClick() {
        IntentLauncher.openEditInvoice(activity.activity, null, true, activity.getInvoiceId(), activity.printHelper);
    }
}
