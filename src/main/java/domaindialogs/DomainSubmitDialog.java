/*
 * A dialog that edits the store's own domain. It starts from WebsiteAddress.getDomain, accepts
 * only filled input that matches Patterns.WEB_URL, and sends the text with updateWebsiteDomain.
 * AddressSubmitDialog calls check first and calls send only when check returns null.
 */
package domaindialogs;

import android.app.Activity;
import android.util.Patterns;

import com.gartetia.android.R;
import com.gartetia.android.webservice.apiresponse.WebsiteAddress;

import app.dto.StoreHolder;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;
import helpers.SubmitDomainCallback;
import retrofit2.Call;

/**
 * Sends the store's own domain (my-store/update-website-domain), starting from the current one. Like
 * WebsiteDomainActivity it must be filled and a web address.
 */
public final class DomainSubmitDialog extends AddressSubmitDialog {
    public final WebsiteAddress websiteAddress;

    public DomainSubmitDialog(WebsiteAddress websiteAddress, Activity activity, SubmitDomainCallback callback) {
        super(activity, callback);
        this.websiteAddress = websiteAddress;
    }

    @Override
    protected int title() {
        return R.string.submit_dedicated_domain;
    }

    @Override
    protected String value() {
        return websiteAddress.getDomain();
    }

    @Override
    protected String check(String text) {
        // Empty input is rejected before the pattern is tried, so it gets the required-field
        // message rather than the invalid-link one.
        if (!UiUtils.isFilled(text)) {
            return UiUtils.getString(R.string.fillRequireFieldsErrorTitle);
        }
        // matches() requires the whole text to form a web address; text with a space, such as "my
        // shop", fails and shows linkDoesntValid.
        return Patterns.WEB_URL.matcher(text).matches() ? null : UiUtils.getString(R.string.linkDoesntValid);
    }

    @Override
    protected Call<ApiResponse<StoreHolder>> send(String text) {
        return ApiFactory.getApi().updateWebsiteDomain(text);
    }
}
