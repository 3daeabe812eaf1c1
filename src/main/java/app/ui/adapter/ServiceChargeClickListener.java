/*
 * Opens the detail screen for a tapped service plan. It reaches the hosting activity through the
 * adapter's listener, which must be a ServiceChargeListenerAdapter. It puts the plan into a Bundle
 * and replaces the R.id.container content with a new ServiceChargeDetailFragment using the
 * activity's support fragment manager.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.ServicePlan;

import app.launch.UiUtils;
import app.servicecharge.ui.ServiceChargeDetailFragment;
import app.servicecharge.ui.ServiceChargeListenerAdapter;

public final class ServiceChargeClickListener implements View.OnClickListener {

    public final ServiceChargeAdapter adapter;
    public final ServicePlan serviceCharge;

    public ServiceChargeClickListener(ServiceChargeAdapter adapter, ServicePlan serviceCharge) {
        this.adapter = adapter;
        this.serviceCharge = serviceCharge;
    }

    @Override
    public final void onClick(View v) {
        // get listener
        ServiceChargeAdapter.ServiceChargeListener listener = adapter.listener;

        // get activity
        FragmentActivity activity = ((ServiceChargeListenerAdapter) listener).fragment.activity;

        // put selected price plan in bundle
        Bundle bundle = new Bundle();
        // The detail fragment gets the plan under the "serviceCharge" key, so ServicePlan has to
        // be Parcelable.
        bundle.putParcelable("serviceCharge", serviceCharge);

        // start new fragment with data
        UiUtils.replaceFragment(R.id.container, bundle, new ServiceChargeDetailFragment(), activity.getSupportFragmentManager(), null, true);

    }
}
