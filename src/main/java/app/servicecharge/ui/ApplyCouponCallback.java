/*
 * Handles the server reply to a coupon submission on the detail screen. Success writes the
 * discounted prices into the fragment and locks the coupon field. An error body shows the server
 * message in an error style. A transport error only clears the loading state.
 */
package app.servicecharge.ui;

import android.view.View;

import com.gartetia.android.R;

import app.dto.ServicePlanCoupon;
import app.launch.ImageLoader;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.network.ErrorResponse;

public final class ApplyCouponCallback extends BaseCallback<ApiResponse<ServicePlanCoupon>> {
    public final ServiceChargeDetailFragment fragment;

    public ApplyCouponCallback(ServiceChargeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleErrorBody(retrofit2.Call<ApiResponse<ServicePlanCoupon>> call, retrofit2.Response<ApiResponse<ServicePlanCoupon>> response) {
        ServiceChargeDetailFragment fragment = this.fragment;
        ServiceChargeDetailFragment.hideLoading(fragment);

        // Requires a non-null body that carries an error object.
        ErrorResponse error = response.body().getError();
        String message = error.getMessage();

        // The error background and message stay until the user edits the field; the fragment's
        // text watcher then restores the normal style.
        fragment.couponInputLayout.setBackgroundResource(R.drawable.round_input_error_r10);
        fragment.errorText.setVisibility(View.VISIBLE);
        fragment.errorText.setText(message);
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        ServiceChargeDetailFragment.hideLoading(fragment);
    }

    @Override
    public final void onSuccess(retrofit2.Response response) {
        ServicePlanCoupon couponInfo = (ServicePlanCoupon) ((ApiResponse) response.body()).getResult();

        ServiceChargeDetailFragment fragment = this.fragment;
        UiUtils.setText(fragment.finalPrice, couponInfo.getFinalPrice());
        UiUtils.setText(fragment.discountTitle, couponInfo.getDiscountTitle());
        UiUtils.setText(fragment.finalOldPrice, couponInfo.getFinalOldPrice());
        UiUtils.setText(fragment.finalPriceTitle, couponInfo.getFinalPriceTitle());

        String iconUrl = couponInfo.getIconUrl();
        if (UiUtils.isNotEmpty(iconUrl)) {
            // The icon is loaded only for a non-empty URL; otherwise it is hidden so no earlier
            // image remains visible.
            ImageLoader.loadImage(fragment.activity, iconUrl, fragment.discountIcon, null);

            fragment.discountIcon.setVisibility(View.VISIBLE);
        } else {
            fragment.discountIcon.setVisibility(View.GONE);
        }

        // Shows the old price, hides the apply button and disables the input so the same code
        // cannot be sent again. Green text marks success.
        fragment.oldFinalPriceLayout.setVisibility(View.VISIBLE);
        fragment.discountButtonTitle.setVisibility(View.GONE);
        fragment.couponLayout.setEnabled(false);
        fragment.couponEdit.setEnabled(false);
        fragment.submitCouponButton.setVisibility(View.GONE);
        fragment.couponEdit.setTextColor(UiUtils.getColor(R.color.colorTypicalGreen));
        fragment.discountTitle.setTextColor(UiUtils.getColor(R.color.colorTypicalGreen));

        // CreateInvoiceCallback reads this flag and skips its valid-coupon toast once a coupon has
        // been applied.
        fragment.couponApplied = true;
        UiUtils.setLoading(fragment.getLoadingView(), false);
    }
}
