/*
 * Confirm handler for PrintSenderDialog: dismisses the dialog, then uses the owning
 * InvoiceDetailActivity to open the invoice's text with or without sender data, as the check box
 * says.
 */
package ui.dialog;

import android.view.View;

import app.launch.UiUtils;
import app.listeners.InvoiceDetailActivity;
import app.listeners.InvoicePageListener;

public final class PrintSenderConfirmListener implements View.OnClickListener {
    public final PrintSenderDialog dialog;

    public PrintSenderConfirmListener(PrintSenderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        PrintSenderDialog dialog = this.dialog;
        dialog.dismiss();
        ui.dialog.PrintSenderDialog.PrintSenderCallback callback = dialog.callback;
        // With a null callback the dialog just closes. The cast holds because PrintSenderDialog's
        // constructor takes an InvoicePageListener.
        if (callback != null) {
            // The check box is read after dismiss; the view object still holds its checked state.
            boolean withSender = dialog.checkBox.isChecked();
            InvoicePageListener callback2 = (InvoicePageListener) callback;
            InvoiceDetailActivity detail = callback2.owner;
            if (withSender) {
                String textWithSender = detail.invoice.getTextWithSender();
                UiUtils.openLink(detail.activity, textWithSender);
            } else {
                String textWithoutSender = detail.invoice.getTextWithoutSender();
                UiUtils.openLink(detail.activity, textWithoutSender);
            }
        }
    }
}
