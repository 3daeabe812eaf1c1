/*
 * Dialog that asks whether to print with sender data: onCreate binds a check box, a row that
 * toggles it, a close button and a confirm button, and wires each to a listener that holds this
 * dialog. The confirm listener reads checkBox when clicked and uses callback to reach the invoice
 * screen.
 */
package ui.dialog;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetia.android.R;

import app.listeners.InvoiceDetailActivity;
import app.listeners.InvoicePageListener;

public final class PrintSenderDialog extends BaseDialog {
    public final PrintSenderCallback callback;
    public LinearLayout printShopLayout;
    public CheckBox checkBox;
    public ImageView closeButton;
    public TextView confirmButton;

    public PrintSenderDialog(InvoiceDetailActivity activity, InvoicePageListener callback) {
        super(activity);
        this.callback = callback;
        // The inherited dialog field is set here to the hosting activity.
        this.dialog = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print_sender_dialog);
        printShopLayout = findViewById(R.id.li_printShopDataAsSender);
        checkBox = findViewById(R.id.cb_printSenderData);
        closeButton = findViewById(R.id.img_close);
        confirmButton = findViewById(R.id.txt_button);
        closeButton.setOnClickListener(new PrintSenderCloseListener(this));
        printShopLayout.setOnClickListener(new CheckBoxToggleListener(this));
        confirmButton.setOnClickListener(new PrintSenderConfirmListener(this));
    }

    public interface PrintSenderCallback {}
}
