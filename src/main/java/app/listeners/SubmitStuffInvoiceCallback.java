package app.listeners;

import com.gartetia.android.activities.SubmitStuffInvoiceActivity;

import app.bottomsheet.CheckoutSheet;
import app.dto.CheckoutResult;

/**
 * Once the checkout sheet submits, the screen shows the invoice from the result.
 */
public final class SubmitStuffInvoiceCallback implements CheckoutSheet.Callback {

    public final SubmitStuffInvoiceActivity activity;

    public SubmitStuffInvoiceCallback(SubmitStuffInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubmitted(CheckoutResult result) {
        this.activity.showInvoice(result.getInvoice());
    }
}
