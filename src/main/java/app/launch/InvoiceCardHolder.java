/*
 * Binds one invoice to a card view and turns taps on its controls into dialogs, bottom sheets,
 * downloads and API calls. The constructor looks up the views, registers the holder as click
 * listener for ten of them and creates the expiry-date controller, SMS resend holder and
 * pull-to-refresh listener. bindInvoice must run before most taps, since onClick and the request
 * helpers read the current invoice. Remove, renewInvoice and accept requests show a progress
 * indicator and, on success, rebind the card with the invoice from the CheckoutResult and report
 * it to the InvoiceActionListener, which also hears of failures as cancellations.
 */
package app.launch;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bottomsheet.RejectInvoiceSheet;
import app.api.ApiCallback;
import app.dialog.ConfirmationDialog;
import app.dialog.DialogModel;
import app.dto.CheckoutResult;
import retrofit2.Call;
import app.network.ApiFactory;
import app.network.ApiResponse;
import com.gartetia.android.R;
import com.gartetia.android.model.Invoice;
import com.gartetia.android.model.PaymentMethod;
import com.gartetia.android.model.PaymentStatus;
import com.gartetia.android.model.Label;
import com.gartetia.android.utils.MyApplication;
import ui.dialog.ExpireDatePickerDialog;

public final class InvoiceCardHolder implements View.OnClickListener {

    public final View itemView;
    public final FragmentActivity fragmentActivity;
    public final InvoiceActionListener listener;
    /**
     * Replaced on each bindInvoice and read by onClick and the request helpers.
     */
    public Invoice invoice;

    /**
     * Receives the bound invoice's expiration year, month and day on each bind.
     */
    public ExpireDateDialogController invoiceDownloader;
    /**
     * When showDatePicker is true, the first bindInvoice opens the expiry date picker and sets
     * datePickerShown, so later rebinds of this holder skip it.
     */
    public boolean showDatePicker;
    public boolean datePickerShown;

    public TextView statusText;
    public CardView statusCard;
    public TextView rejectText;
    public TextView submitText;

    public FrameLayout archiveLayout;
    public LinearLayout copyLinkLayout;
    public TextView linkText;

    public LinearLayout renewalLayout;

    public SwipeRefreshLayout swipeRefreshLayout;

    public FrameLayout showFactorLayout;
    public FrameLayout shareFactorLayout;
    public FrameLayout downloadPdfLayout;
    public FrameLayout downloadImageLayout;
    public ImageView archiveIcon;
    public TextView archiveText;

    public FrameLayout editInvoiceLayout;

    public TextView paymentMethodTitle;
    public TextView paymentMethodStatus;

    public LinearLayout buttonsLayout;

    public ResendSmsViewHolder resendHolder;

    /**
     * itemView must be non-null, as every view is looked up from it at once.
     */
    public InvoiceCardHolder(FragmentActivity fragmentActivity,
        View itemView, InvoiceActionListener listener) {
        this.listener = listener;
        this.fragmentActivity = fragmentActivity;
        this.itemView = itemView;
        swipeRefreshLayout = itemView.findViewById(R.id.swp_showInvoice);
        archiveLayout = itemView.findViewById(R.id.frm_archive);
        copyLinkLayout = itemView.findViewById(R.id.li_copy_link);
        linkText = itemView.findViewById(R.id.txt_link);
        rejectText = itemView.findViewById(R.id.txt_reject);
        statusText = itemView.findViewById(R.id.txt_status_text);
        TextView renewalText = itemView.findViewById(R.id.txt_renewal_text);
        statusCard = itemView.findViewById(R.id.crd_status_color);
        buttonsLayout = itemView.findViewById(R.id.li_buttons);
        renewalLayout = itemView.findViewById(R.id.li_renewal);
        paymentMethodTitle = itemView.findViewById(R.id.txt_paymentMethodTitle);
        paymentMethodStatus = itemView.findViewById(R.id.txt_paymentMethodStatus);
        submitText = itemView.findViewById(R.id.txt_submit);
        downloadPdfLayout = itemView.findViewById(R.id.frm_downloadPdf);
        shareFactorLayout = itemView.findViewById(R.id.frm_shareFactor);
        showFactorLayout = itemView.findViewById(R.id.frm_showFactor);
        editInvoiceLayout = itemView.findViewById(R.id.frm_editInvoice);
        archiveIcon = itemView.findViewById(R.id.img_archiveIcon);
        archiveText = itemView.findViewById(R.id.txt_archiveText);
        TextView downloadImageText = itemView.findViewById(R.id.txt_downloadInvoiceImage);
        downloadImageLayout = itemView.findViewById(R.id.frm_downloadImage);
        // All ten clickable views share this holder's onClick, which dispatches on the view id.
        copyLinkLayout.setOnClickListener(InvoiceCardHolder.this);
        submitText.setOnClickListener(InvoiceCardHolder.this);
        rejectText.setOnClickListener(InvoiceCardHolder.this);
        renewalLayout.setOnClickListener(InvoiceCardHolder.this);
        shareFactorLayout.setOnClickListener(InvoiceCardHolder.this);
        showFactorLayout.setOnClickListener(InvoiceCardHolder.this);
        downloadPdfLayout.setOnClickListener(InvoiceCardHolder.this);
        archiveLayout.setOnClickListener(InvoiceCardHolder.this);
        editInvoiceLayout.setOnClickListener(InvoiceCardHolder.this);
        downloadImageLayout.setOnClickListener(InvoiceCardHolder.this);
        // The controller's actions point back to this holder; bindInvoice later fills in its
        // expiration fields.
        ExpireDateActions test = new ExpireDateActions(InvoiceCardHolder.this);
        invoiceDownloader = new ExpireDateDialogController(fragmentActivity,test);
        resendHolder = new ResendSmsViewHolder(itemView, fragmentActivity);

        // Pull-to-refresh goes to InvoiceRefreshListener; the spinner is stopped at the end of
        // each bindInvoice.
        swipeRefreshLayout.setOnRefreshListener(new InvoiceRefreshListener(InvoiceCardHolder.this));

    }

    /**
     * Renewal shows its progress on this activity content view, while the other requests use
     * itemView.
     */
    public final View getRootView() {
        return UiUtils.getContentView(fragmentActivity);
    }


    /**
     * Recomputes each control's visibility from the invoice so a reused holder keeps nothing from
     * the previous one; the payment status and label are only updated when non-null, otherwise
     * their earlier text and colours remain.
     */
    public final void bindInvoice(Invoice invoice) {
        this.invoice = invoice;

        // Hidden only for a non-removed invoice whose status label id is 1; for example a removed
        // invoice with label 1, or any invoice with label 2, shows it.
        if (!this.invoice.isRemoved() && this.invoice.getInvoiceStatus().getLabelId() == 1) {
            archiveLayout.setVisibility(View.GONE);
        } else {
            archiveLayout.setVisibility(View.VISIBLE);
        }
        linkText.setText(invoice.getCustomerUrl());

        if (invoice.isCreatedByApp()) {
            copyLinkLayout.setVisibility(View.VISIBLE);
            shareFactorLayout.setVisibility(View.VISIBLE);
            showFactorLayout.setVisibility(View.VISIBLE);
        } else {
            showFactorLayout.setVisibility(View.GONE);
            shareFactorLayout.setVisibility(View.GONE);
            copyLinkLayout.setVisibility(View.GONE);
        }

        // Example: a method titled Card gives the payment status label followed by " (Card):";
        // with a null method the label is followed by " :".
        PaymentMethod paymentMtd = invoice.getPaymentMethod();
        String status = null;
        if (paymentMtd != null) {
            status = paymentMtd.getTitle();
        }
        String paymentStatusTitle = UiUtils.getString(R.string.payment_status);
        paymentMethodTitle.setText(UiUtils.isNotEmpty(status) ?
            paymentStatusTitle + " (" + status + "):" : paymentStatusTitle + " :");
        PaymentStatus paymentStatus = invoice.getPaymentStatus();

        if (paymentStatus != null) {
            UiUtils.setStatusText(paymentMethodStatus,paymentStatus.getTitle(),paymentStatus.getColor());
        }

        // Accept/reject buttons are only offered for pending invoices that are neither expired nor archived.
        boolean showButtons = false;
        // Without the ACCEPT_INVOICE permission the buttons stay hidden whatever the status.
        if (UiUtils.hasPermission("ACCEPT_INVOICE")) {
            final boolean isPending = invoice.getInvoiceStatus().getLabelId() == 2;
            final boolean isUnavailable = invoice.isExpired() || invoice.isRemoved();

            // Example: label 2, neither expired nor removed, shows the buttons; label 2 but
            // expired hides them.
            showButtons = isPending && !isUnavailable;
        }
        if (showButtons) {
            buttonsLayout.setVisibility(View.VISIBLE);
        } else {
            buttonsLayout.setVisibility(View.GONE);
        }

        Label invoiceStatus = UiUtils.getInvoiceLabel(invoice);
        if (invoiceStatus != null) {
            // Color.parseColor throws IllegalArgumentException if the label's colour string is not
            // a valid colour.
            statusText.setTextColor(Color.parseColor(invoiceStatus.getColor()));
            statusText.setText(invoiceStatus.getTitle());
            statusCard.setCardBackgroundColor(Color.parseColor(invoiceStatus.getColor()));
        }
        // The resend holder gets this invoice's id on every bind; its button follows
        // isCustomerSmsSent and its frame shows only for app-created invoices.
        resendHolder.invoiceId = this.invoice.getInvoiceId();
        this.resendHolder.setResendButtonVisible(this.invoice.isCustomerSmsSent());

        if (this.invoice.isCreatedByApp()) {
            resendHolder.resendParentFrame.setVisibility(View.VISIBLE);
        } else {
            resendHolder.resendParentFrame.setVisibility(View.GONE);
        }

        if (showDatePicker && !datePickerShown) {
            new ExpireDatePickerDialog(fragmentActivity, this.invoice, new DialogListener(InvoiceCardHolder.this)).show();
            datePickerShown = true;
        }

        // A removed invoice gets the restore title and icon; onClick branches on the same
        // isRemoved check to choose restore or archive.
        if (this.invoice.isRemoved()) {
            archiveText.setText(UiUtils.getString(R.string.restoreTitle));
            archiveIcon.setImageResource(R.drawable.ic_expire_time_blue_light);
        } else {
            archiveText.setText(UiUtils.getString(R.string.addToArchiveDelete));
            archiveIcon.setImageResource(R.drawable.ic_archive);
        }

        // Renewal appears only when all three hold: not removed, expired and created by the app.
        if (!this.invoice.isRemoved() && this.invoice.isExpired() && invoice.isCreatedByApp()) {
            renewalLayout.setVisibility(View.VISIBLE);
        } else {
            renewalLayout.setVisibility(View.GONE);
        }

        invoiceDownloader.year = this.invoice.getExpirationYear();
        invoiceDownloader.month = this.invoice.getExpirationMonth();
        invoiceDownloader.day = this.invoice.getExpirationDay();

        if (this.invoice.isActive()){
            editInvoiceLayout.setVisibility(View.VISIBLE);
        }else {
            editInvoiceLayout.setVisibility(View.GONE);
        }

        // Stops any pull-to-refresh spinner once the new invoice is bound.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The remove request is sent from onNegativeClicked; onPositiveClicked and onDismissed do
     * nothing.
     */
    public final void showArchiveDialog() {
        String title = UiUtils.getString(R.string.addToArchiveConfirmDesc);
        String positive = UiUtils.getString(R.string.delete);
        String negative = UiUtils.getString(R.string.cancelTitle);
        String description = UiUtils.getString(R.string.archiveDialogTooltipDescription);
        DialogModel model = new DialogModel(0,title, positive, negative,description,true);
        ConfirmationDialog handler = new ConfirmationDialog(fragmentActivity,model, new ConfirmationDialog.Listener() {

            @Override
            public void onPositiveClicked() {

            }

            @Override
            public void onNegativeClicked() {
                UiUtils.showProgress(itemView, true);
                // The id is read at tap time, so the request targets the invoice bound then;
                // InvoiceRequestCallback rebinds the card with the returned invoice or reports
                // cancellation.
                final int invoiceId = invoice.getInvoiceId();
                final ApiCallback callback = new InvoiceRequestCallback(InvoiceCardHolder.this);
                final Call<ApiResponse<CheckoutResult>> apiCall = ApiFactory.getApi().removeInvoice(invoiceId);
                UiUtils.request(fragmentActivity, callback, apiCall, false);
            }

            @Override
            public void onDismissed() {

            }
        });
        handler.show();
    }

    @Override
    public final void onClick(View v) {
        // Every case except copy link, submit, reject and edit reads the bound invoice, so those
        // taps before bindInvoice throw NullPointerException.
        switch (v.getId()) {
            case R.id.frm_archive:
                // Removed invoices get a restore confirmation whose result goes to
                // InvoiceRestoreCallback; others get the archive dialog.
                if (invoice.isRemoved()) {
                    final ConfirmationDialog dialog = new ConfirmationDialog(fragmentActivity,
                        new DialogModel(0, UiUtils.getString(R.string.unArchiveDialogDesc),
                            UiUtils.getString(R.string.restoreTitle),
                            UiUtils.getString(R.string.cancellationTitle),
                            null,
                            true),
                        new InvoiceRestoreCallback(this));
                    dialog.show();
                } else {
                    showArchiveDialog();
                }
                break;
            case R.id.li_copy_link:
               // Copies the displayed link text, trimmed, instead of reading the invoice URL
               // again.
               UiUtils.copyToClipboard(fragmentActivity, linkText.getText().toString().trim());
                break;
            case R.id.txt_submit:
                listener.onSubmit();
                break;
            case R.id.frm_shareFactor:
                UiUtils.shareText(fragmentActivity, invoice.getCustomerUrl());
                break;
            case R.id.frm_showFactor:
                UiUtils.openUrl(fragmentActivity, invoice.getCustomerUrl());
                break;
            case R.id.frm_downloadPdf: {
                // Each download tap creates a fresh InvoiceDownloader; PDF and image differ only
                // in the URL passed.
                InvoiceDownloader exporter = new InvoiceDownloader(fragmentActivity);
                exporter.downloadInvoice(invoice,invoice.getPdfUrl());
                break;
            }
            case R.id.frm_downloadImage: {
                InvoiceDownloader exporter = new InvoiceDownloader(fragmentActivity);
                exporter.downloadInvoice(invoice,invoice.getImageUrl());
                break;
            }
            case R.id.li_renewal:
                // Renewal starts with a stock check whose outcome ProgressCallback handles, with
                // progress shown over the activity content view.
                UiUtils.showProgress(getRootView(), true);
                UiUtils.sendRequest(ApiFactory.getApi().checkStock(invoice.getInvoiceId()), new ProgressCallback(this), fragmentActivity, true);
                break;
            case R.id.txt_reject:
                // The reject sheet gets a ParentRefListener bound to this holder as its actions
                // handler.
                RejectInvoiceSheet actions = new RejectInvoiceSheet();
               ParentRefListener bottomSheetListener = new ParentRefListener(this);
                actions.actions = bottomSheetListener;
                actions.show(fragmentActivity.getSupportFragmentManager(), actions.getTag());
                break;
            case R.id.frm_editInvoice:
                listener.onEditInvoice();
                break;
        }
    }

    /**
     * The new expiry comes from UiUtils.expirationValue with the given date parts and picker flag;
     * the result rebinds the card through InvoiceRequestCallback.
     */
    public static void renewInvoice(final InvoiceCardHolder holder, boolean showDatedPicker, final int year, final int month, final int day) {
        UiUtils.showProgress(holder.itemView, true);
        final int invoiceId = holder.invoice.getInvoiceId();
        final ApiCallback callback = new InvoiceRequestCallback(holder);
        final Call<ApiResponse<CheckoutResult>> apiCall = ApiFactory.getApi().renewalInvoice(invoiceId, UiUtils.expirationValue(year, month, day, showDatedPicker));
        UiUtils.request(holder.fragmentActivity, callback, apiCall, false);
    }

    /**
     * Does nothing, not even showing progress, without ACCEPT_INVOICE. It passes true as
     * UiUtils.request's last argument, and on success also asks MyApplication.mainActivity to
     * refresh its invoices when that is set.
     */
    public final void acceptInvoice2(int id) {
        if (UiUtils.hasPermission("ACCEPT_INVOICE")) {
            UiUtils.showProgress(itemView, true);
            final boolean cancelable = true;
            final ApiCallback callback = new ApiCallback() {
                @Override
                public void onFailure() {
                    listener.onCancelled();
                }

                @Override
                public void onSuccess(Object response) {
                    // The cast matches the CheckoutResult type declared by the acceptInvoice call.
                    final Invoice invoice = ((CheckoutResult) response).getInvoice();
                    bindInvoice(invoice);
                    listener.onInvoiceUpdated(invoice);
                    if (MyApplication.mainActivity != null) {
                        MyApplication.mainActivity.refreshInvoices();
                    }
                }

                @Override
                public void onError(int statusCode, String message) {
                    listener.onCancelled();
                }
            };
            final Call<ApiResponse<CheckoutResult>> apiCall = ApiFactory.getApi().acceptInvoice(id);
            UiUtils.request(fragmentActivity, callback, apiCall, cancelable);
        }
    }

    /**
     * Implementers need only the six abstract methods; the three defaults map alternative names
     * onto them.
     */
    public interface InvoiceActionListener {

        void onInvoiceUpdated(Invoice invoice);

        void onCancelled();

        void onEditInvoice();

        void onSubmit();

        void onInvoiceResult(CheckoutResult response);

        void onRemoved();

        // The restore callback's names: a result to act on first, and the restored invoice.
        default void onInvoiceResponse(CheckoutResult response) {
            onInvoiceResult(response);
        }

        default void onInvoiceRestored(Invoice invoice) {
            onInvoiceUpdated(invoice);
        }

        // Pull to refresh's name (SwipeRefreshListener): the host loads the invoice again.
        default void refresh() {
            onRemoved();
        }
    }

    // The restore callback's names: the card view whose loading part it shows, and the rebind.
    public final View getLoadingView() {
        return itemView;
    }

    /**
     * Same as bindInvoice, so every visibility is recomputed for the new invoice.
     */
    public final void setInvoice(Invoice invoice) {
        bindInvoice(invoice);
    }
}
