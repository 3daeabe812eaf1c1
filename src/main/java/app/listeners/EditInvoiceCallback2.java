package app.listeners;

import com.gartetia.android.R;
import com.gartetia.android.activities.BaseEditInvoiceActivity;

import app.dialog.ConfirmationDialog;
import app.dialog.DialogModel;
import app.launch.ConfirmListenerAdapter;
import app.launch.InvoiceActionDialog;
import app.launch.InvoiceRepository;
import app.launch.InvoiceSubmitCallback;
import app.launch.UiUtils;

/**
 * Handles the invoice action dialog for one edit screen: submit, reject, reload and expiration
 * changes.
 */
public final class EditInvoiceCallback2 implements InvoiceActionDialog.Listener {

    public final BaseEditInvoiceActivity activity;

    public EditInvoiceCallback2(BaseEditInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {

        // Resubmission is allowed only for a finalized invoice with status code 3 that is neither
        // expired nor removed. Any other state submits with false.
        boolean allowResubmission = activity.invoice.isFinalized()
                && activity.invoice.getInvoiceStatus().getLabelId() == 3
                && !activity.invoice.isExpired()
                && !activity.invoice.isRemoved();

        InvoiceRepository repository = activity.presenter.repository;
        long invoiceId = activity.idProvider.getId();
        repository.submit(
                allowResubmission,
                new InvoiceSubmitCallback(repository, invoiceId)
        );
    }

    /**
     * Reloads the same invoice with the picked date and keeps its current expired flag.
     */
    @Override
    public final void onExpirationChanged(int year, int month, int day) {
        activity.presenter.loadInvoice(
                activity.idProvider.getId(),
                activity.invoice.isExpired(),
                false,
                year,
                month,
                day
        );
    }

    /**
     * Rejecting asks for confirmation first. The expire request is sent only from the confirm
     * dialog's listener.
     */
    @Override
    public final void onReject() {

        BaseEditInvoiceActivity context = activity.context;
        EditInvoiceActionListener listener = new EditInvoiceActionListener(activity);

        ConfirmationDialog dialog = new ConfirmationDialog(context,
                new DialogModel(
                        0,
                        UiUtils.getString(R.string.confirmRejectDialogDesc),
                        UiUtils.getString(R.string.rejectInvoice),
                        UiUtils.getString(R.string.cancelTitle),
                        null,
                        true
                ),
                new ConfirmListenerAdapter(listener));

        dialog.show();
    }

    @Override
    public final void onReload() {
        // Unlike onExpirationChanged, reload passes id 0, zero date parts and true as the third
        // argument.
        activity.presenter.loadInvoice(
                0L,
                activity.invoice.isExpired(),
                true,
                0,
                0,
                0
        );
    }

    @Override
    public final void onDismiss() {
    }
}
