/*
 * Shows the stored manager's name and phone number, and opens the full-name editor when the name
 * row is tapped. onCreate binds the two text views and the row's click listener. onResume rereads
 * the "USER_DATA" preferences every time the screen becomes visible, so a value written there
 * while another screen was open appears on return without recreating the activity.
 */
package com.gartetia.android.activities.editManagerProfile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.User;
import com.gartetia.android.utils.MyApplication;

import app.launch.UiUtils;

public class EditManagerActivity extends AppCompatActivity implements View.OnClickListener
{
    public EditManagerActivity activity;
    public TextView nameText;
    public TextView phoneNumberText;

    @Override
    public void onClick(View view)
    {
        // Only the name row is matched; clicks from any other view id do nothing.
        if (view.getId() == R.id.ll_editFullName) {
            activity.startActivity(new Intent(activity, EditManagerFullNameActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_manager);
        activity = this;
        nameText = findViewById(R.id.txt_name);
        phoneNumberText = findViewById(R.id.txt_phoneNumber);

        LinearLayout editFullName = findViewById(R.id.ll_editFullName);
        editFullName.setOnClickListener(this);

        UiUtils.setupToolbar(activity, null, getString(R.string.user_information), 0, true);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("USER_DATA", android.content.Context.MODE_PRIVATE),
                toolTipSharedPreferences = MyApplication.appContext.getSharedPreferences("TOOLTIP", android.content.Context.MODE_PRIVATE);
        // The User is filled from preferences with the defaults 0, null and false for absent keys,
        // but only the name and phone are displayed.
        User user = new User();
        user.setId(sharedPreferences.getInt("ID", 0));
        user.setFullName(sharedPreferences.getString("FULL_NAME", null));
        user.setPhone(sharedPreferences.getString("PHONE_NUMBER", null));
        user.setSuspended(sharedPreferences.getBoolean("IS_SUSPENDED", false));
        user.setOwner(sharedPreferences.getBoolean("IS_OWNER", false));

        // If a key was never stored, the text is null, which TextView shows as empty.
        nameText.setText(user.getFullName());
        phoneNumberText.setText(user.getPhone());
    }
}
