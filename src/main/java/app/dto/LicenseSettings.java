/*
 * Maps each license-related key, such as SERVICE_EXPIRATION, DEMO_EXPIRATION, SMS_CREDIT or
 * LICENSE_PURCHASED, to its Popup. The keys are upper-case constants in the JSON, so the
 * @SerializedName strings must match them exactly. Any key the server omits leaves its Popup null,
 * and every getter returns the field unchanged.
 */
package app.dto;

import com.gartetia.android.model.Popup;
import com.google.gson.annotations.SerializedName;

public final class LicenseSettings {
    @SerializedName("SERVICE_EXPIRATION")
    private Popup serviceExpiration;

    public final Popup getServiceExpiration() {
        return serviceExpiration;
    }
    @SerializedName("DEMO_EXPIRATION")
    private Popup demoExpiration;

    public final Popup getDemoExpiration() {
        return demoExpiration;
    }

    @SerializedName("CUSTOM")
    private Popup custom;
    @SerializedName("SMS_CREDIT")
    private Popup smsCredit;
    @SerializedName("EMPLOYEE_DEMO_EXPIRATION")
    private Popup employeeDemoExpiration;

    public final Popup getEmployeeDemoExpiration() {
        return employeeDemoExpiration;
    }

    @SerializedName("SERVICE_PURCHASED")
    private Popup servicePurchased;

    public final Popup getServicePurchased() {
        return servicePurchased;
    }

    @SerializedName("LICENSE_PURCHASED")
    private Popup licensePurchased;

    public final Popup getLicensePurchased() {
        return licensePurchased;
    }

    public final Popup getSmsCredit() {
        return smsCredit;
    }

    public final Popup getCustom() {
        return custom;
    }
}
