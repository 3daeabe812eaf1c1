/*
 * Hosts VerifyCodeFragment to confirm a phone number change. onCreate copies the "phoneNumber" and
 * "type" extras into a new Bundle and places the fragment in the frm_register_container view.
 */
package com.gartetia.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;

import app.register.VerifyCodeFragment;

import app.launch.UiUtils;

public class VerifyUpdatePhoneActivity extends AppCompatActivity {

    // ════════════════════════════════════════════════════════════════════
    //  Life Cycle
    // ════════════════════════════════════════════════════════════════════

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code);
        Bundle bundle = new Bundle();
        // getExtras() is used directly, so this activity must be started with extras; if the
        // "type" key is missing, getInt returns 0.
        bundle.putString("phoneNumber", getIntent().getExtras().getString("phoneNumber"));
        bundle.putInt("type", getIntent().getExtras().getInt("type"));
        UiUtils.replaceFragment(R.id.frm_register_container, bundle, new VerifyCodeFragment(), getSupportFragmentManager(), "VerifyCodeFragment", false);
    }
}
