/*
 * Hosts DemoAccountProcessFragment in the register container, forwarding the launching intent's
 * template id, name and StoreTemplates to it as fragment arguments. The back button is suppressed,
 * so the user cannot leave this screen that way while the fragment runs.
 */
package com.gartetia.android.activities.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartetia.android.R;

import app.dto.StoreTemplates;
import app.register.DemoAccountProcessFragment;

public class DemoAccountProcessActivity extends AppCompatActivity
{
    // Back navigation is disabled while the demo account is being prepared
    @Override
    public final void onBackPressed()
    {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_demo_account_process);
        Bundle bundle = new Bundle();
        // A missing template id becomes 0; a missing name or template object is stored as null.
        bundle.putInt("selectedStoreTemplateId", getIntent().getIntExtra(
                "selectedStoreTemplateId", 0));
        bundle.putString("name", getIntent().getStringExtra("name"));
        bundle.putParcelable("storeTemplateResponse", (StoreTemplates) getIntent().getParcelableExtra(
                "storeTemplateResponse"));
        Fragment demoAccountProcessFragment = new DemoAccountProcessFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frm_register_container, demoAccountProcessFragment,
                "demoAccountProcessFragment");
        // Arguments are attached before commit executes the transaction, so the fragment has them
        // when it is created.
        demoAccountProcessFragment.setArguments(bundle);
        transaction.commit();
    }
}
