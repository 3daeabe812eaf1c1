/*
 * Records the edit-accepted-invoice tooltip as shown once it is dismissed on the edit invoice
 * screen, so the tooltip view keeps that key marked as seen.
 */
package app.listeners;

import com.gartetia.android.activities.EditStuffInvoiceActivity;

import app.launch.ItemHolder;

public final class EditInvoiceDismissListener implements ItemHolder.DismissListener {

    public final EditStuffInvoiceActivity activity;

    public EditInvoiceDismissListener(EditStuffInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.tooltipView.markShown("tooltip-edit-accepted-invoice");
    }
}
