/*
 * Receives the reply to the invoice notes update started by InvoiceDescriptionBottomSheet. Failure
 * and error only turn off the sheet's loading state, so the sheet stays open. Success with a
 * result shows a toast, writes the returned notes into the invoice held by the activity and
 * rebinds the description view. A success with no result skips those steps.
 */
package app.bottomsheet;

import com.gartetia.android.R;

import app.launch.UiUtils;
import app.api.ApiCallback;
import app.listeners.InvoiceDetailActivity;
import app.dto.CheckoutResult;

public final class InvoiceDescriptionSaveCallback implements ApiCallback {
    public final InvoiceDescriptionBottomSheet sheet;

    public InvoiceDescriptionSaveCallback(InvoiceDescriptionBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onFailure() {
        UiUtils.setLoading(this.sheet.getView(), false);
    }

    @Override
    public final void onError(int errorType, String errorMessage) {
        UiUtils.setLoading(this.sheet.getView(), false);
    }

    @Override
    public final void onSuccess(Object value) {
        CheckoutResult result = (CheckoutResult) value;
        InvoiceDescriptionBottomSheet sheet = this.sheet;
        // A null result skips the toast and the screen update, but the sheet is still dismissed
        // below.
        if (result != null) {
            String message = UiUtils.getString(R.string.descAddedForInvoiceToast);
            UiUtils.showToast(sheet.activity, message);

            // The sheet is opened by an invoice screen, so its activity is an InvoiceDetailActivity.
            String newDescription = result.getInvoice().getNotes();
            InvoiceDetailActivity activity = (InvoiceDetailActivity) sheet.activity;
            activity.invoice.setNotes(newDescription);
            activity.bindFactorDescription(newDescription);
        }

        // Every success dismisses the sheet, whether or not there was a result.
        sheet.dismiss();
    }
}
