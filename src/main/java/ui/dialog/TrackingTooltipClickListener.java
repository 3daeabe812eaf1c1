/*
 * Tooltip handler for InvoiceConfirmationDialog: dismisses the dialog and opens SMS through
 * IntentLauncher; the cast needs the inherited dialog field to hold a FragmentActivity.
 */
package ui.dialog;

import android.view.View;

import app.launch.IntentLauncher;

public final class TrackingTooltipClickListener implements View.OnClickListener {
    public final InvoiceConfirmationDialog dialog;

    public TrackingTooltipClickListener(InvoiceConfirmationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        InvoiceConfirmationDialog dialog = this.dialog;
        dialog.dismiss();
        IntentLauncher.openSms((androidx.fragment.app.FragmentActivity) dialog.dialog);
    }
}
