/*
 * Shows the login wizard layout and places a new RegisterFragment into its frm_register_container
 * view when the activity is created.
 */
package com.gartetia.android.activities.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;

import app.register.RegisterFragment;

import app.launch.UiUtils;

public class LoginWizardActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_wizard);
        // A fresh RegisterFragment is built on every onCreate call, including when the activity is
        // recreated.
        UiUtils.loadFragment(R.id.frm_register_container, null, new RegisterFragment(),
                getSupportFragmentManager(), null, false);
    }
}
