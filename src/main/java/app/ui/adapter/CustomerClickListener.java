/*
 * Opens the customer screen for the clicked customer. It passes the customer's user id as the
 * "customerId" extra and starts the screen for a result, with request code 100, from the customers
 * fragment's activity.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import accounting.ui.CustomersFragment;
import com.gartetia.android.activities.CustomerActivity;
import com.gartetia.android.model.CustomerProfile;

public final class CustomerClickListener implements View.OnClickListener {

    public final CustomerAdapter adapter;
    public final CustomerProfile profile;

    public CustomerClickListener(CustomerAdapter adapter, CustomerProfile profile) {
        this.adapter = adapter;
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        CustomersFragment fragment = (CustomersFragment) adapter.listener;
        Intent intent = new Intent(fragment.activity, CustomerActivity.class);
        int customerId = profile.getUserId();
        intent.putExtra("customerId", customerId);
        // Started from the activity, not the fragment, so the result arrives at the activity under
        // request code 100.
        fragment.activity.startActivityForResult(intent, 100);
    }
}
