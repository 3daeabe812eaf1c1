/*
 * Confirmation dialog for an invoice: onCreate sets the confirm, cancel and description texts from
 * string resources, shows a fixed edit icon and a tracking tooltip, and onClick maps each button
 * to one callback method before dismissing. The callback is the InvoiceConfirmListener passed in
 * by the activity and is reached through the ConfirmationCallback interface. The tooltip hands off
 * to TrackingTooltipClickListener, which opens SMS.
 */
package ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetia.android.R;
import com.gartetia.android.utils.MyApplication;

import app.launch.UiUtils;
import app.launch.ViewHighlighter;
import app.listeners.InvoiceConfirmListener;
import app.listeners.InvoiceDetailActivity;
import ui.invoice.InvoiceConfirmation.ConfirmationCallback;

public final class InvoiceConfirmationDialog extends BaseDialog implements View.OnClickListener {

    public final ConfirmationCallback callback;
    public ImageView closeButton;
    public ImageView statusImage;
    public TextView positiveButton;
    public TextView negativeButton;
    public TextView descriptionView;
    public LinearLayout trackingTooltip;

    /**
     * InvoiceConfirmListener is stored as a ConfirmationCallback, so it must implement that
     * interface.
     */
    public InvoiceConfirmationDialog(InvoiceDetailActivity activity, InvoiceConfirmListener callback) {
        super(activity);
        this.callback = callback;
    }

    /**
     * Shows the view with the text when UiUtils.isNotEmpty accepts it and hides the view
     * otherwise, so a blank resource string leaves no empty button.
     */
    public static void setTextOrHide(TextView view, String text) {
        if (!UiUtils.isNotEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        ConfirmationCallback callback = this.callback;
        // Each branch calls the callback before dismiss, so the callback runs while the dialog is
        // still showing; an id outside these three does nothing.
        if (id == R.id.img_close) {
            callback.onClose();
            dismiss();
        } else if (id == R.id.txt_negativeButton) {
            callback.onConfirm();
            dismiss();
        } else if (id == R.id.txt_positiveButton) {
            callback.onCancel();
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_confirmation_dialog);

        closeButton = findViewById(R.id.img_close);
        statusImage = findViewById(R.id.img_status);
        trackingTooltip = findViewById(R.id.li_tracking_status_tooltip);
        negativeButton = findViewById(R.id.txt_negativeButton);
        positiveButton = findViewById(R.id.txt_positiveButton);
        descriptionView = findViewById(R.id.txt_primaryDescription);

        positiveButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        // The negative button gets the confirmation string and the positive button gets the cancel
        // string. onClick routes by view id: the negative button confirms, the positive one cancels.
        String confirmText = MyApplication.instance.getString(R.string.invoiceConfirmation);
        setTextOrHide(negativeButton, confirmText);

        String cancelText = MyApplication.instance.getString(R.string.cancelTitle);
        setTextOrHide(positiveButton, cancelText);

        String descriptionText = MyApplication.instance.getString(R.string.confirmInvoiceDialogDesc);
        setTextOrHide(descriptionView, descriptionText);

        // The status image is always shown here with the same drawable and is not loaded from a
        // URL.
        statusImage.setVisibility(View.VISIBLE);
        statusImage.setImageResource(R.drawable.ic_edit_dialog);

        // The dialog is cancelable, so back or a tap outside can close it without going through
        // onClick.
        setCancelable(true);
        new ViewHighlighter(getWindow().getDecorView(), 1, dialog);

        trackingTooltip.setOnClickListener(new TrackingTooltipClickListener(this));
        trackingTooltip.setVisibility(View.VISIBLE);

    }

}
