package plans;

import android.os.Bundle;

import app.dto.ServicePlans;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.servicecharge.ui.ServiceChargeDetailFragment;

import com.gartetia.android.R;
import com.gartetia.android.activities.PlanActivity;
import com.gartetia.android.model.ServicePlan;

import retrofit2.Response;

/**
 * Opens one plan's detail (its invoice) over the plan cards, as a card's click does: the plan is
 * looked up by id in the server's plans (service-plans/list). An unknown id leaves the cards shown.
 */
public final class PlanLauncher {

    private PlanLauncher() {
    }

    public static void launch(PlanActivity activity, int planId, String tag) {
        UiUtils.enqueue(ApiFactory.getApi().getServiceChargesData(), new BaseCallback<ApiResponse<ServicePlans>>() {
            @Override
            public void onSuccess(Response<ApiResponse<ServicePlans>> response) {
                for (ServicePlan plan : response.body().getResult().getServicePlans()) {
                    if (plan.getId() == planId) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("serviceCharge", plan);
                        UiUtils.replaceFragment(R.id.container, bundle, new ServiceChargeDetailFragment(), activity.getSupportFragmentManager(), tag, true);
                        return;
                    }
                }
            }
        }, activity, false);
    }
}
