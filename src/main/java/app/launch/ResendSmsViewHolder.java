/*
 * Binds the send and resend SMS frames for one invoice and gives each a click listener that holds
 * this holder. showSendSmsConfirmDialog asks for confirmation. On confirm, it first compares the
 * SMS credit with its minimum: short credit opens a popup for employees or a charge-credit dialog
 * for others. With enough credit, it shows the loader and enqueues the request that texts the
 * invoice link to the customer. setResendButtonVisible switches which of the two frames is shown.
 */
package app.launch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.dialog.ConfirmationDialog;
import app.dialog.DialogModel;
import app.dto.StoreHolder;
import retrofit2.Call;
import app.network.ApiFactory;
import app.network.ApiResponse;

import com.gartetia.android.R;
import com.gartetia.android.model.Popup;

import ui.dialog.PaymentDetailDialog;

public final class ResendSmsViewHolder {

    public final FragmentActivity activity;
    public FrameLayout loaderFrame;
    public FrameLayout resendParentFrame;
    public ImageView refreshIcon;
    public FrameLayout resendFrame;
    public FrameLayout sendFrame;
    public TextView resendText;
    /**
     * Read only when the confirm button is pressed, so it must be set before that moment.
     */
    public int invoiceId;

    public SmsActionListener listener;

    public ResendSmsViewHolder(View root, FragmentActivity activity) {
        this.activity = activity;
        loaderFrame = root.findViewById(R.id.frm_loader);
        resendParentFrame = root.findViewById(R.id.frm_resend_sms_to_customer_parent);
        refreshIcon = root.findViewById(R.id.img_refresh);
        resendFrame = root.findViewById(R.id.frm_resend_sms_to_customer);
        sendFrame = root.findViewById(R.id.frm_send_sms_to_customer);
        resendText = root.findViewById(R.id.txt_resend_sms);

        resendFrame.setOnClickListener(new ResendSmsClickListener(this));

        sendFrame.setOnClickListener(new SendSmsClickListener(this));

        // Starts with the loader hidden and the resend label filled in.
        setLoaderVisible(false);
        UiUtils.setText(this.resendText, UiUtils.getString(R.string.resendLinkWithsmsToCustomer));
    }


    /**
     * send is not read here; it only passes through to SmsSentCallback along with the request.
     */
    public void showSendSmsConfirmDialog(final boolean send) {
        String message = UiUtils.getString(R.string.sendSmsDialogConfirmDesc);
        String positive = UiUtils.getString(R.string.send);
        String negative = UiUtils.getString(R.string.cancelTitle);
        DialogModel model = new DialogModel(0, message, positive, negative, null, true);

        ConfirmationDialog.Listener listener = new ConfirmationDialog.Listener() {
            @Override
            public void onPositiveClicked() {
                // Without enough SMS credit, explain why instead of sending.
                if (UiUtils.getSmsCredit().smsCredit < UiUtils.getSmsCredit().minSmsCredit) {
                    // Employees get a popup with a single acknowledgement button; other users get
                    // a confirmation dialog whose positive action is handled by
                    // ChargeCreditDialogListener.
                    if (UiUtils.isEmployee()) {
                        Popup popup = new Popup();
                        popup.buttonBackgroundColor = "#757DFF";
                        popup.buttonTextColor = "#FFFFFF";
                        popup.buttonText = UiUtils.getString(R.string.underStand);
                        popup.description = UiUtils.getString(R.string.ended_sms_credit_for_employee);
                        popup.subDescription = null;
                        popup.position = R.drawable.ic_warning;
                        new PaymentDetailDialog(activity, popup, null).show();
                    } else {
                        String message = UiUtils.getString(R.string.endSmsCreditDesc);
                        String positive = UiUtils.getString(R.string.chargeCredit);
                        String negative = UiUtils.getString(R.string.cancellationTitle);
                        DialogModel model = new DialogModel(R.drawable.ic_not_happy_face, message, positive, negative, null, true);
                        ChargeCreditDialogListener listener = new ChargeCreditDialogListener(activity);
                        new ConfirmationDialog(activity, model, listener).show();
                    }
                    // Returning here means no request is sent and the loader stays hidden.
                    return;
                }

                // Nothing in this method hides the loader again; SmsSentCallback receives this
                // holder and the send flag.
                setLoaderVisible(true);
                Call<ApiResponse<StoreHolder>> call = ApiFactory.getApi().sendInvoiceCustomerUrlSms(invoiceId);
                UiUtils.enqueueRequest(call, new SmsSentCallback(ResendSmsViewHolder.this, send), activity, true);
            }

            // Cancelling or dismissing the dialog leaves the views untouched.
            @Override
            public void onNegativeClicked() {
            }

            @Override
            public void onDismissed() {
            }
        };
        new ConfirmationDialog(activity, model, listener).show();
    }

    public void setLoaderVisible(boolean loaderVisible) {
        if (loaderVisible) {
            loaderFrame.setVisibility(View.VISIBLE);
        } else {
            loaderFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Exactly one of the two frames is visible after each call: true shows resend and hides send,
     * and false does the reverse.
     */
    public void setResendButtonVisible(boolean resendButtonVisible) {
        if (resendButtonVisible) {
            sendFrame.setVisibility(View.GONE);
            resendFrame.setVisibility(View.VISIBLE);
        } else {
            sendFrame.setVisibility(View.VISIBLE);
            resendFrame.setVisibility(View.GONE);
        }
    }

    public interface SmsActionListener {

    }
}
