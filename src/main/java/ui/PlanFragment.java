package ui;

import android.os.Bundle;

import app.dto.ServicePlans;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.servicecharge.ui.ServiceChargesFragment;

import retrofit2.Response;

/**
 * PlanActivity's plan cards: the service charge cards, loaded here (service-plans/list) rather than
 * handed in as ServiceChargeLoader hands them to ServiceChargeActivity's cards.
 */
public class PlanFragment extends ServiceChargesFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments without "serviceCharges" make a recreated view keep the loaded cards.
        setArguments(new Bundle());
        UiUtils.enqueue(ApiFactory.getApi().getServiceChargesData(), new BaseCallback<ApiResponse<ServicePlans>>() {
            @Override
            public void onSuccess(Response<ApiResponse<ServicePlans>> response) {
                serviceCharges.clear();
                serviceCharges.addAll(response.body().getResult().getServicePlans());
                mAdapter.notifyDataSetChanged();
            }
        }, getActivity(), false);
    }
}
