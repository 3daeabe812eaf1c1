package app.dto;

import com.gartetia.android.model.ServicePlan;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson wrapper for the "service_plans" list; null when the key is absent.
 */
public final class ServicePlans {
    @SerializedName("service_plans")
    private ArrayList<ServicePlan> servicePlans;

    public final ArrayList<ServicePlan> getServicePlans() {
        return servicePlans;
    }
}
