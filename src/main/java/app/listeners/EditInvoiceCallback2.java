/*
 * Listens to the expire-date picker on the price summary of BaseEditInvoiceActivity. The expire
 * button opens the picker through the summary's dialog controller. A picked date is bound together
 * with the invoice's issuance timestamp, while onValueChanged binds zeros instead of a date.
 * onReject asks for confirmation first; on confirm, EditInvoiceActionListener expires the invoice
 * on the server.
 */
package app.listeners;

import com.gartetia.android.R;
import com.gartetia.android.activities.BaseEditInvoiceActivity;

import app.dialog.ConfirmationDialog;
import app.dialog.DialogModel;
import app.launch.ExpireDateDialogController;
import app.launch.ExpireDateHolder;
import app.launch.UiUtils;

public final class EditInvoiceCallback2 implements ExpireDateHolder.ExpireDateListener {

    public final BaseEditInvoiceActivity activity;

    public EditInvoiceCallback2(BaseEditInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onExpireButtonClick() {

        // Resubmission is allowed only for a finalized invoice whose status label id is 3 and
        // which is neither expired nor removed; if any condition fails, the picker gets false.
        boolean allowResubmission = activity.invoice.isFinalized()
                && activity.invoice.getInvoiceStatus().getLabelId() == 3
                && !activity.invoice.isExpired()
                && !activity.invoice.isRemoved();

        // The picker's expire button shows only for such an invoice; the choice comes back to
        // onDateSelected or onValueChanged.
        ExpireDateDialogController repository = activity.priceSummary.expireDialog;
        repository.showExpireDialog(
                allowResubmission,
                this
        );
    }

    @Override
    public final void onDateSelected(int year, int month, int day) {
        // Passes false where onValueChanged passes true, together with the picked year, month and
        // day.
        activity.priceSummary.bindExpireDate(
                activity.invoice.getIssuanceDate().getIssuanceTimestamp(),
                activity.invoice.isExpired(),
                false,
                year,
                month,
                day
        );
    }

    public final void onReject() {

        BaseEditInvoiceActivity context = activity.activityRef;
        EditInvoiceActionListener listener = new EditInvoiceActionListener(activity);

        // The first argument is 0 here, whereas the submit dialog in ServiceInvoiceListener passes
        // a drawable in that position.
        ConfirmationDialog dialog = new ConfirmationDialog(context,
                new DialogModel(
                        0,
                        UiUtils.getString(R.string.confirmRejectDialogDesc),
                        UiUtils.getString(R.string.rejectInvoice),
                        UiUtils.getString(R.string.cancelTitle),
                        null,
                        true
                ),
                listener);

        dialog.show();
    }

    @Override
    public final void onValueChanged() {
        // Binds a zero timestamp and a 0/0/0 date with the flag set to true, so no concrete date
        // is passed on.
        activity.priceSummary.bindExpireDate(
                0L,
                activity.invoice.isExpired(),
                true,
                0,
                0,
                0
        );
    }

    public final void onDismiss() {
    }
}
