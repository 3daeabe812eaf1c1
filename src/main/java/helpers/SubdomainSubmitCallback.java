package helpers;

import com.gartetia.android.activities.WebsiteAddressSettingActivity;

/**
 * The answer to a subdomain sent from domaindialogs.SubdomainSubmitDialog.
 */
public final class SubdomainSubmitCallback extends AddressSubmitCallback {

    public SubdomainSubmitCallback(WebsiteAddressSettingActivity activity) {
        super(activity);
    }
}
