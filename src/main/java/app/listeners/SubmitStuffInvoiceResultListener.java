/*
 * Shows the submitted invoice on the submit-invoice screen once the checkout sheet reports
 * success, taking the invoice from the CheckoutResult.
 */
package app.listeners;

import com.gartetia.android.activities.SubmitStuffInvoiceActivity;

import app.bottomsheet.CheckoutSheet;
import app.dto.CheckoutResult;

public final class SubmitStuffInvoiceResultListener implements CheckoutSheet.Callback {

    public final SubmitStuffInvoiceActivity activity;

    public SubmitStuffInvoiceResultListener(SubmitStuffInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubmitted(CheckoutResult result) {
        this.activity.showInvoice(result.getInvoice());
    }
}
