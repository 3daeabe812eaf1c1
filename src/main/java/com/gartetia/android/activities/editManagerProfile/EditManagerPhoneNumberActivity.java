/*
 * Edits the manager's phone number and starts a server-side change by requesting an SMS for the
 * new number. Entered text is trimmed and passed through UiUtils.normalizePhoneNumber before every
 * comparison or request, while the saved number from "USER_DATA" is used as stored. A stored
 * number in a different form from the normalized input therefore counts as changed. Submit rejects
 * empty input, closes on an unchanged number, and otherwise sends only a number that passes
 * UiUtils.validatePhoneNumber, with PhoneChangeCallback handling the reply. Back asks for
 * confirmation when the number differs.
 */
package com.gartetia.android.activities.editManagerProfile;

import app.launch.DialogUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.User;
import com.gartetia.android.utils.MyApplication;

import app.dialog.ConfirmationDialog;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.profile.PhoneChangeCallback;
import app.profile.PhoneChangeHelper;
import app.profile.PhoneExitListener;

public class EditManagerPhoneNumberActivity extends AppCompatActivity implements View.OnClickListener
{
    public EditText phoneNumberEditText;
    public EditManagerPhoneNumberActivity activity;
    public PhoneChangeHelper phoneChangeHelper;

    /**
     * Static and reading through the application context, so it needs no activity instance;
     * returns null when "PHONE_NUMBER" is absent.
     */
    public static String getSavedPhoneNumber()
    {
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("USER_DATA", android.content.Context.MODE_PRIVATE),
                toolTipSharedPreferences = MyApplication.appContext.getSharedPreferences("TOOLTIP", android.content.Context.MODE_PRIVATE);
        User user = new User();
        user.setId(sharedPreferences.getInt("ID", 0));
        user.setFullName(sharedPreferences.getString("FULL_NAME", null));
        user.setPhone(sharedPreferences.getString("PHONE_NUMBER", null));
        user.setSuspended(sharedPreferences.getBoolean("IS_SUSPENDED", false));
        user.setOwner(sharedPreferences.getBoolean("IS_OWNER", false));
        return user.getPhone();
    }

    /**
     * This normalized form is the one compared with the saved number and sent to the server.
     */
    public final String getEnteredPhoneNumber() {
        return UiUtils.normalizePhoneNumber(phoneNumberEditText.getText().toString().trim());
    }

    @Override
    public final void onBackPressed()
    {
        // Calls equals on the saved number, so a stored phone is expected; PhoneExitListener
        // handles the dialog's confirm.
        if (!getSavedPhoneNumber().equals(getEnteredPhoneNumber())) {
            new ConfirmationDialog(this, DialogUtils.exitModel(R.string.defaultExitDialogDescription),
                    new PhoneExitListener(this)).show();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.txt_submit) {

            // Emptiness is tested on the raw trimmed text, before normalization.
            if (phoneNumberEditText.getText().toString().trim().isEmpty()) {
                phoneNumberEditText.setError(MyApplication.appContext.getString(R.string.fillRequireFieldsErrorTitle));
            }
            else if (getSavedPhoneNumber().equals(getEnteredPhoneNumber())) {
                // The normalized entry matches the saved number, so no request is made.
                finish();
            }
            else if (UiUtils.validatePhoneNumber(phoneNumberEditText,
                    getString(R.string.invalidNumber), activity)) {

                UiUtils.setLoadingVisible(UiUtils.getLoadingView(this),
                        true);
                // The normalized number, not the raw field text, is sent with the SMS request.
                UiUtils.enqueueRequest(
                        ApiFactory.getApi().getSmsChangePhoneNumber(getEnteredPhoneNumber()),
                        new PhoneChangeCallback(this),
                        activity,
                        true);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_manager_phone_number);
        activity = this;
        phoneNumberEditText = findViewById(R.id.edt_phone_number);

        TextView submitButton = findViewById(R.id.txt_submit);
        submitButton.setOnClickListener(this);

        UiUtils.setupToolbar(activity, null,
                getString(R.string.edit_phone_number), 0, true);

        UiUtils.showKeyboard(activity, phoneNumberEditText);

        // Set after the keyboard is shown so the field starts with the saved number and back needs
        // no confirmation.
        phoneNumberEditText.setText(getSavedPhoneNumber());
        // Created last, once the field and activity reference exist, and kept in a public field.
        phoneChangeHelper = new PhoneChangeHelper(activity,
                this);
    }
}
