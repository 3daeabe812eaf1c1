/*
 * Starts sign-in by placing InsertPhoneNumberFragment into the frm_register_container layout
 * through UiUtils.addFragment under the tag "insertPhoneNumberFragment". The activity keeps no
 * state of its own; the phone-entry step and what follows are handled by the fragment.
 */
package com.gartetia.android.activities.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartetia.android.R;

import app.register.InsertPhoneNumberFragment;

import app.launch.UiUtils;

public class LoginActivity extends AppCompatActivity
{
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Fragment insertPhoneNumberFragment = new InsertPhoneNumberFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        UiUtils.addFragment(R.id.frm_register_container, null,
                insertPhoneNumberFragment, fragmentManager, "insertPhoneNumberFragment",
                false);
    }
}
