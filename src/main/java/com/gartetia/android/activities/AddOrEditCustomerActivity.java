/*
 * Creates a customer, or edits one; the mode depends on whether a "customerInfo" extra is present,
 * and its name and phone fill the fields and become the baseline. The submit button closes an
 * unchanged edit without a request and otherwise calls submit(). submit() checks that both fields
 * are filled and the phone is valid, normalizes the phone, and sends createCustomer or
 * updateCustomer, with AddOrEditCustomerCallback handling the reply. Back asks for confirmation
 * only when hasUnsavedChanges is true.
 */
package com.gartetia.android.activities;

import app.launch.DialogUtils;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.CustomerProfile;

import retrofit2.Call;
import app.dialog.ConfirmationDialog;
import app.launch.UiUtils;
import app.listeners.AddOrEditCustomerCallback;
import listeners.ExitConfirmListener;
import app.network.ApiFactory;

import java.util.ArrayList;

public class AddOrEditCustomerActivity extends AppCompatActivity {
    public EditText phoneInput, nameInput;
    public AddOrEditCustomerActivity activity;
    public boolean editMode = false;
    public static final int defaultValue = 0;
    /**
     * Baseline values from the customer, or "" in create mode; hasUnsavedChanges compares the
     * fields against these.
     */
    public String initialName;
    public String initialPhone;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_edit_customer);
        phoneInput = findViewById(R.id.edt_phone_number);
        nameInput = findViewById(R.id.edt_name);
        activity = this;
        // Edit mode depends only on whether the extra exists, and getCustomerInfo rereads the
        // intent on each call.
        editMode = getCustomerInfo() != null;

        // Initialize initial values
        CustomerProfile customerInfo = getCustomerInfo();
        initialName = customerInfo != null ? customerInfo.getName() : "";
        initialPhone = customerInfo != null ? customerInfo.getPhone() : "";

        nameInput.setText(initialName);
        phoneInput.setText(initialPhone);

        UiUtils.setupSubmitButton(editMode ? UiUtils.getResString(R.string.edit)
                        : UiUtils.getResString(R.string.submit),
                activity, null, R.drawable.ripple_primary_r10, new UiUtils.OnSubmitClickListener() {
                    @Override
                    public final void onSubmitClick() {
                        if (editMode) {
                            if (!hasUnsavedChanges()) {
                                activity.finish();
                            } else {
                                submit();
                            }
                        } else {
                            submit();
                        }
                    }
                });

        UiUtils.setupToolbar(this, null,
                editMode ? UiUtils.getResString(R.string.editCustomer)
                        : UiUtils.getResString(R.string.addCustomer), 0, true);
    }

    public final boolean hasUnsavedChanges() {
        if (editMode) {
            String currentName = nameInput.getText().toString().trim();
            String currentPhone = phoneInput.getText().toString().trim();
            // The name is trimmed but the baseline is not, and only the current phone is
            // normalized. Example: baseline "Ann" with " Ann " typed counts as unchanged.
            return !initialName.equals(currentName) || !initialPhone.equals(UiUtils.normalizePhone(currentPhone));
        } else {
            // In creation mode, we have "unsaved changes" if either field is not empty
            String currentName = nameInput.getText().toString().trim();
            String currentPhone = phoneInput.getText().toString().trim();
            // Fields that hold only spaces count as empty here.
            return !currentName.isEmpty() || !currentPhone.isEmpty();
        }
    }

    @Override
    public final void onBackPressed() {
        if (hasUnsavedChanges()) {
            new ConfirmationDialog(this, DialogUtils.exitModel(R.string.defaultExitDialogDescription), new ExitConfirmListener(this)).show();
        } else {
            super.onBackPressed();
        }
    }

    public final void submit() {
        ArrayList<EditText> objects = new ArrayList<>();
        objects.add(nameInput);
        objects.add(phoneInput);
        // An empty field or a failed phone check returns early, before loading starts;
        // isValidPhone is given the invalidNumber text to use.
        boolean isInputEmpty = !UiUtils.areFieldsFilled(objects);
        if (isInputEmpty || !UiUtils.isValidPhone(phoneInput,
                activity.getString(R.string.invalidNumber), activity))
            return;
        UiUtils.hideKeyboard(activity);
        UiUtils.setLoading(UiUtils.getRootView(activity), true);
        Call call;
        if (editMode) {
            // An update targets the customer's userId from the intent extra.
            call = ApiFactory.getApi().updateCustomer(
                    getCustomerInfo().getUserId(),
                    UiUtils.getText(nameInput), UiUtils.normalizePhone(phoneInput.getText().toString().trim()));
        } else {
            call = ApiFactory.getApi().createCustomer(UiUtils.getText(nameInput),
                    UiUtils.normalizePhone(phoneInput.getText().toString().trim()));
        }
        UiUtils.enqueue(call, new AddOrEditCustomerCallback(this),
                activity, true);
    }

    public final CustomerProfile getCustomerInfo() {
        // Returns null when there is no intent or no extra; the cast expects the extra to be a
        // CustomerProfile.
        if (getIntent() != null) {
            Parcelable customerInfo = getIntent().getParcelableExtra("customerInfo");
            if (customerInfo != null) {
                return (CustomerProfile) customerInfo;
            }
        }
        return null;
    }
}
