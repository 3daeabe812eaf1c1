/*
 * A dialog that edits the store's subdomain. It prefills the pending requested subdomain when
 * there is one, else the current one. It rejects empty input and anything shorter than four
 * characters, then sends the text with updateWebsiteSubdomain.
 */
package domaindialogs;

import android.app.Activity;

import com.gartetia.android.R;
import com.gartetia.android.webservice.apiresponse.DomainStatus;

import app.dto.StoreHolder;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;
import helpers.SubdomainSubmitCallback;
import retrofit2.Call;

/**
 * Sends a subdomain (my-store/update-website-subdomain), starting from the one requested, else the
 * current one. Like WebsiteDomainActivity it must be filled and at least four characters long.
 */
public final class SubdomainSubmitDialog extends AddressSubmitDialog {
    public final DomainStatus domainStatus;

    public SubdomainSubmitDialog(DomainStatus domainStatus, Activity activity, SubdomainSubmitCallback callback) {
        super(activity, callback);
        this.domainStatus = domainStatus;
    }

    @Override
    protected int title() {
        return R.string.edit_sub_domain;
    }

    @Override
    protected String value() {
        // hasRequestedSubDomain is true only for a non-empty request, so an empty requested value
        // falls back to the current subdomain.
        return domainStatus.hasRequestedSubDomain() ? domainStatus.getRequestedSubDomain() : domainStatus.getCurrentSubDomain();
    }

    @Override
    protected String check(String text) {
        if (!UiUtils.isFilled(text)) {
            return UiUtils.getString(R.string.fillRequireFieldsErrorTitle);
        }
        // The length is counted as typed: "abc" (3) returns minDomainCharCountToastError, while
        // "abcd" (4) returns null and is sent.
        return text.length() < 4 ? UiUtils.getString(R.string.minDomainCharCountToastError) : null;
    }

    @Override
    protected Call<ApiResponse<StoreHolder>> send(String text) {
        return ApiFactory.getApi().updateWebsiteSubdomain(text);
    }
}
