/*
 * Holds a reference to the shipping-info owner for the print sender dialog's callback and declares
 * no methods of its own.
 */
package app.listeners;

import ui.dialog.PrintSenderDialog;

public final class InvoicePageListener implements PrintSenderDialog.PrintSenderCallback {

    public final ShippingInfoFragment owner;

    public InvoicePageListener(ShippingInfoFragment owner) {
        this.owner = owner;
    }
}
