/*
 * Save handler for EditFullNameDialog: an unchanged name only closes the dialog, while a changed,
 * valid name is sent to the server with the customer's id and normalized phone, and
 * CustomerUpdateCallback handles the result.
 */
package ui.dialog;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.launch.UiUtils;
import app.network.ApiFactory;
import com.gartetia.android.model.CustomerProfile;

public final class FullNameConfirmListener implements View.OnClickListener {
    public final EditFullNameDialog dialog;

    public FullNameConfirmListener(EditFullNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        EditFullNameDialog dialog = this.dialog;
        String enteredName = UiUtils.getText(dialog.fullNameInput);
        CustomerProfile customer = dialog.customer;
        // For example, if the stored name is "Ann Lee" and the same text is entered, no request is
        // made.
        if (enteredName.equals(customer.getName())) {
            dialog.dismiss();
        } else {
            ArrayList<EditText> fields = new ArrayList<>();
            fields.add(dialog.fullNameInput);
            // If the single field fails validation, nothing more happens here and the dialog stays
            // open.
            if (UiUtils.validateFields(fields)) {
                UiUtils.hideKeyboard(dialog.dialog);
                UiUtils.setLoading(dialog.rootView, true);
                UiUtils.executeRequest(ApiFactory.getApi().updateCustomer(
                                customer.getUserId(),
                                UiUtils.getText(dialog.fullNameInput),
                                UiUtils.normalizePhone(customer.getPhone())),
                        new CustomerUpdateCallback(dialog),
                        dialog.dialog, false);
            }
        }
    }
}
