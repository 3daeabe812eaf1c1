/*
 * Close handler for PrintSenderDialog: dismisses the dialog and touches the callback only if one
 * is set; nothing is printed or opened.
 */
package ui.dialog;

import android.view.View;

public final class PrintSenderCloseListener implements View.OnClickListener {
    public final PrintSenderDialog dialog;

    public PrintSenderCloseListener(PrintSenderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        PrintSenderDialog dialog = this.dialog;
        dialog.dismiss();
        ui.dialog.PrintSenderDialog.PrintSenderCallback callback = dialog.callback;
        if (callback != null) {
            callback.getClass();
        }
    }
}
