/*
 * Runs when the bottom confirm button is tapped. It shows loading, then requests an invoice for
 * the current plan id with the trimmed coupon text and passes the reply to CreateInvoiceCallback.
 */
package app.servicecharge.ui;

import app.dto.CouponResult;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;

public final class ServiceChargeConfirmListener implements UiUtils.OnButtonClickListener {
    public final ServiceChargeDetailFragment fragment;

    public ServiceChargeConfirmListener(ServiceChargeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick() {
        int id = ServiceChargeDetailFragment.DEFAULT_ID;

        ServiceChargeDetailFragment fragment = this.fragment;
        UiUtils.setLoading(fragment.getLoadingView(), true);
        // getServiceCharge returns null without arguments, but the fragment attaches this listener
        // only after it has found a plan.
        retrofit2.Call<ApiResponse<CouponResult>> call = ApiFactory.getApi().createServiceChargeInvoice(fragment.getServiceCharge().getId(), fragment.couponEdit.getText().toString().trim());
        UiUtils.enqueue(call, new CreateInvoiceCallback(fragment), fragment.activity, true);
    }
}
