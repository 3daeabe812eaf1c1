/*
 * Builds the expiry notice on the shared confirmation layout, hiding its tooltip, status image and
 * negative button, and fills the two description lines with the invoice code and the text
 * UiUtils.expireAtText makes from the issuance timestamp and expiry fields. Both clickable views
 * share onClick, so the listener hears onConfirm or onCancel first and onDismiss after it.
 */
package ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gartetia.android.R;
import com.gartetia.android.model.Invoice;

import app.launch.UiUtils;

/**
 * Shown once for a newly added invoice: its code and when it expires. The button reports
 * onConfirm, the close icon onCancel; every dismissal reports onDismiss.
 */
public final class ExpireDatePickerDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Must have an issuance date, since onCreate reads getIssuanceDate().getIssuanceTimestamp()
     * without a null check.
     */
    public final Invoice invoice;
    /**
     * Not null-checked; onClick and the dismiss listener call it directly.
     */
    public final UiUtils.ConfirmDialogListener listener;

    public ExpireDatePickerDialog(Activity activity, Invoice invoice, UiUtils.ConfirmDialogListener listener) {
        super(activity);
        this.invoice = invoice;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The close icon is the only other view wired to this listener, so any other id counts as
        // cancel.
        if (v.getId() == R.id.txt_positiveButton) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
        // Dismissing after the report keeps the order onConfirm or onCancel, then onDismiss.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirmation);
        findViewById(R.id.li_tooltip).setVisibility(View.GONE);
        findViewById(R.id.img_status).setVisibility(View.GONE);
        findViewById(R.id.txt_negativeButton).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.txt_primaryDescription)).setText("#" + invoice.getInvoiceCode());
        ((TextView) findViewById(R.id.txt_secondaryDescription)).setText(UiUtils.getString(R.string.expireDateInvoiceWithColon) + " "
                + UiUtils.expireAtText(invoice.getIssuanceDate().getIssuanceTimestamp(), invoice.isExpirationUnlimited(),
                invoice.getExpirationYear(), invoice.getExpirationMonth(), invoice.getExpirationDay()));
        TextView button = findViewById(R.id.txt_positiveButton);
        button.setText(UiUtils.getString(R.string.underStand));
        button.setOnClickListener(this);
        findViewById(R.id.img_close).setOnClickListener(this);
        // Set here rather than in onClick so a back-key cancel, which skips onClick, still reports
        // onDismiss.
        setOnDismissListener(dialog -> listener.onDismiss());
    }
}
