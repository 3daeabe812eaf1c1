/*
 * Keeps a LicenceDialog as an implementation of its DialogListener interface and adds no behaviour
 * of its own.
 */
package ui.dialog;

import ui.dialog.LicenceDialog.DialogListener;

public final class DialogOwnerListener implements DialogListener {
    public final LicenceDialog dialog;

    public DialogOwnerListener(LicenceDialog dialog) {
        this.dialog = dialog;
    }
}
