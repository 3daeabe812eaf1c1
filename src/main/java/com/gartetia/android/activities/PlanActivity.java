/*
 * Hosts a PlanFragment in the container and, when the intent carries a non-zero "planId", launches
 * that plan right away. Zero is both the default for a missing extra and the value that skips the
 * launch.
 */
package com.gartetia.android.activities;

import ui.PlanFragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;

import plans.PlanLauncher;
import app.launch.UiUtils;

public class PlanActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        UiUtils.addFragment(R.id.container, null, new PlanFragment(), getSupportFragmentManager(), null, false);
        if (getIntent().getIntExtra("planId", 0) != 0) {
            PlanLauncher.launch(this, getIntent().getIntExtra("planId", 0), null);
        }
    }
}
