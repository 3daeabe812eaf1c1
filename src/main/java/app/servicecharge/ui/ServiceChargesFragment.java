/*
 * Shows a list of service plans passed in the "serviceCharges" argument. onViewCreated sets up the
 * toolbar and binds a ServiceChargeAdapter to the fragment's own serviceCharges list. It then
 * fills that list from the arguments and notifies the adapter.
 */
package app.servicecharge.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.ServicePlan;

import app.launch.UiUtils;

import app.ui.adapter.ServiceChargeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServiceChargesFragment extends Fragment {
    public RecyclerView mRec_serviceCharges;
    public ServiceChargeAdapter mAdapter;
    /**
     * Passed to ServiceChargeAdapter when the adapter is created. It is therefore refilled in
     * place rather than replaced, and each refill is followed by notifyDataSetChanged.
     */
    public final ArrayList<ServicePlan> serviceCharges = new ArrayList<>();

    public View rootView;

    public FragmentActivity activity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_service_charges, container, false);

        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();

        UiUtils.setupToolbar(activity, null, UiUtils.getString(R.string.subscriptions), 0, true);

        mRec_serviceCharges = (RecyclerView) rootView.findViewById(R.id.rec_serviceCharges);
        mAdapter = new ServiceChargeAdapter(activity, serviceCharges, new ServiceChargeListenerAdapter(this));
        // sets up the list's layout
        UiUtils.setLinearLayout(1, mRec_serviceCharges);
        mRec_serviceCharges.setAdapter(mAdapter);

        // Without arguments the list is empty. With arguments but no "serviceCharges" entry it is
        // null, and the current contents are kept.
        List<ServicePlan> servicePlanList = getArguments() != null ? (List<ServicePlan>) getArguments().getSerializable("serviceCharges") : new ArrayList<ServicePlan>();
        if (servicePlanList != null) {
            serviceCharges.clear();
            // Reads the argument again instead of reusing servicePlanList. Clearing first keeps
            // entries from piling up when the view is created again.
            serviceCharges.addAll(getArguments() != null ? (List<ServicePlan>) getArguments().getSerializable("serviceCharges") : new ArrayList<ServicePlan>());
            mAdapter.notifyDataSetChanged();
        }
    }

}
