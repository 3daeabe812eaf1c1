package app.bottomsheet;

import com.gartetia.android.R;

import app.activities.InvoiceActivity;
import app.launch.UiUtils;
import app.listeners.ApiCallback;
import app.dto.CheckoutResult;

/**
 * Reply handler for saving an invoice description. Cancel or error only ends loading; success
 * always closes the sheet.
 */
public final class InvoiceDescriptionSaveCallback implements ApiCallback {
    public final InvoiceDescriptionBottomSheet sheet;

    public InvoiceDescriptionSaveCallback(InvoiceDescriptionBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onCancel() {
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
        // A null result skips the toast and the update, but the sheet is still dismissed.
        if (result != null) {
            String message = UiUtils.getString(R.string.descAddedForInvoiceToast);
            UiUtils.showToast(sheet.activity, message);

            // The sheet's listener must be InvoiceActivity.DescriptionListenerImpl, or this cast
            // throws.
            InvoiceActivity.DescriptionListenerImpl listener = (InvoiceActivity.DescriptionListenerImpl) sheet.listener;
            String newDescription = result.getInvoice().getDescription();
            InvoiceActivity activity = listener.outerActivity;
            // Both the invoice model and the shown text take the server's description, not the
            // typed text.
            activity.invoice.setDescription(newDescription);
            activity.bindFactorDescription(newDescription);
        }

        sheet.dismiss();
    }
}
