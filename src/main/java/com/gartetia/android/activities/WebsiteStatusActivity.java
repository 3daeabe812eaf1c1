/*
 * Hosts a WebsiteStatusFragment in its container, and when returnToCaller is set, finishes with a
 * result instead of the default back handling.
 */
package com.gartetia.android.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;

import app.launch.UiUtils;

import fragments.WebsiteStatusFragment;

public class WebsiteStatusActivity extends AppCompatActivity {

    public boolean returnToCaller;

    @Override
    public final void onBackPressed() {
        // When only one fragment remains, the activity finishes with RESULT_OK and a requestCode
        // extra for the caller; otherwise default back handling applies.
        if (returnToCaller && getSupportFragmentManager().getFragments().size() == 1) {
            Intent intent = new Intent();
            intent.putExtra("requestCode", 37);
            setResult(AppCompatActivity.RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_status);
        UiUtils.showFragment(R.id.container, null, new WebsiteStatusFragment(), getSupportFragmentManager(), "activatedWebsiteStatusFragment", true);
    }
}
