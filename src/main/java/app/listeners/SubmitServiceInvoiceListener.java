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
        // The image flag and invoice type are read at click time, so the add-item intent reflects
        // the form as it is now.
        boolean hasImage = activity.invoiceForm.hasImage();
        int invoiceType = activity.getInvoiceType();
        Intent intent = IntentLauncher.createAddInvoiceItemIntent(activity.context, invoiceType, hasImage, true, false);
        activity.addItemLauncher.launch(intent);
    }

    /**
     * Does nothing for service invoices.
     */
    @Override
    public final void onUserInfoClick() {
    }

    @Override
    public final void onDescriptionClick() {
        activity.openDescription();
    }

    @Override
    public final void onEditClick() {
        activity.openEditServices(null);
    }
}
