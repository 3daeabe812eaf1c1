/*
 * Dialog for editing a customer's full name: onCreate inflates the layout, fills the input with
 * the customer's current name and wires the save and close buttons. Saving is done by
 * FullNameConfirmListener, which reads fullNameInput, customer and rootView from this dialog, and
 * closing is done by CloseClickListener.
 */
package ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.CustomerProfile;

import app.launch.EditFullNameCallback;
import app.launch.UiUtils;

public final class EditFullNameDialog extends BaseDialog {
    /**
     * The view fields are set in onCreate and are null before it, so the listeners that read them
     * work only after the dialog is created.
     */
    public View rootView;
    public EditText fullNameInput;
    public TextView saveButton;
    public TextView titleView;
    public ImageView closeButton;
    public final FullNameCallback callback;
    public final CustomerProfile customer;

    /**
     * The callback is stored as a FullNameCallback, so EditFullNameCallback must implement that
     * interface.
     */
    public EditFullNameDialog(FragmentActivity activity,
                              CustomerProfile customer, EditFullNameCallback callback) {
        super(activity);
        this.callback = callback;
        this.customer = customer;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_customer_full_name_dialog);
        rootView = findViewById(android.R.id.content).getRootView();
        fullNameInput = findViewById(R.id.edt_fullName);
        saveButton = findViewById(R.id.txt_confirm);
        titleView = findViewById(R.id.txt_toolbarTitle);
        closeButton = findViewById(R.id.img_close);
        fullNameInput.setText(customer.getName());
        titleView.setText(UiUtils.getString(R.string.edit_full_name));
        saveButton.setOnClickListener(new FullNameConfirmListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    public interface FullNameCallback {}
}
