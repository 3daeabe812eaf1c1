/*
 * Lets the manager edit the full name kept in the "USER_DATA" preferences and send a changed name
 * to the server. onCreate fills the field with the saved name, so it starts out unchanged. Both
 * submit and back compare the trimmed field text with that saved value, which is reread from
 * preferences on every check. An unchanged name closes the screen directly. A changed one is
 * either sent through the API with FullNameUpdateCallback on submit, or guarded by an exit
 * confirmation dialog on back.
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
import listeners.ExitConfirmListener;
import app.profile.FullNameUpdateCallback;

public class EditManagerFullNameActivity extends AppCompatActivity implements View.OnClickListener
{
    public EditText nameEditText;
    public EditManagerFullNameActivity activity;

    /**
     * Rebuilds a User from preferences and returns only its full name, which is null when
     * "FULL_NAME" was never stored.
     */
    public final String getSavedFullName()
    {
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("USER_DATA", android.content.Context.MODE_PRIVATE),
                toolTipSharedPreferences = MyApplication.appContext.getSharedPreferences("TOOLTIP", android.content.Context.MODE_PRIVATE);
        User user = new User();
        user.setId(sharedPreferences.getInt("ID", 0));
        user.setFullName(sharedPreferences.getString("FULL_NAME", null));
        user.setPhone(sharedPreferences.getString("PHONE_NUMBER", null));
        user.setSuspended(sharedPreferences.getBoolean("IS_SUSPENDED", false));
        user.setOwner(sharedPreferences.getBoolean("IS_OWNER", false));
        return user.getFullName();
    }

    public final boolean hasFullNameChanged()
    {
        // The saved name is the receiver of equals, so a stored name is expected here. Input is
        // trimmed first, so "Ann " against a saved "Ann" counts as unchanged.
        return !getSavedFullName().equals(nameEditText.getText().toString().trim());
    }

    @Override
    public final void onBackPressed()
    {
        // Unsaved edits trigger a confirmation dialog instead of leaving; ExitConfirmListener
        // decides what a confirm does.
        if (hasFullNameChanged()) {
            new ConfirmationDialog(this, DialogUtils.exitModel(R.string.defaultExitDialogDescription),
                    new ExitConfirmListener(this)).show();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.txt_submit) {

            // Blank input such as "   " trims to empty and shows the required-field error without
            // contacting the server.
            if (nameEditText.getText().toString().trim().isEmpty()) {
                nameEditText.setError(MyApplication.appContext.getString(R.string.fillRequireFieldsErrorTitle));
            }
            else if (!hasFullNameChanged()) {
                // Nothing to send, so the screen simply closes.
                finish();
            }
            else if (hasFullNameChanged()) {
                // The loading view is shown before the request; FullNameUpdateCallback receives
                // the server's reply for the trimmed name.
                UiUtils.setLoadingVisible(UiUtils.getLoadingView(this),
                        true);
                UiUtils.enqueueRequest(
                        ApiFactory.getApi().updateUserFullName(nameEditText.getText().toString().trim()),
                        new FullNameUpdateCallback(this),
                        activity,
                        true);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_manager_full_name);
        activity = this;
        nameEditText = findViewById(R.id.edt_name);

        TextView submitButton = findViewById(R.id.txt_submit);
        submitButton.setOnClickListener(this);

        UiUtils.setupToolbar(activity, null,
                getString(R.string.edit_full_name), 0, true);

        UiUtils.showKeyboard(activity, nameEditText);

        // Filling the field last makes its initial text equal the saved name, so leaving without
        // typing needs no confirmation.
        nameEditText.setText(getSavedFullName());
    }
}
