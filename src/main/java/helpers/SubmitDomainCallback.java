package helpers;

import com.gartetia.android.activities.WebsiteAddressSettingActivity;

/**
 * The answer to a domain sent from domaindialogs.DomainSubmitDialog.
 */
public final class SubmitDomainCallback extends AddressSubmitCallback {

    public SubmitDomainCallback(WebsiteAddressSettingActivity activity) {
        super(activity);
    }
}
