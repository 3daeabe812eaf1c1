/*
 * Handles the reply to the invoice request sent from the confirm button. A 403 error opens a
 * dialog with the server message, and every error clears the loading state. Success may show a
 * toast about the coupon's validity, then opens the returned URL.
 */
package app.servicecharge.ui;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;

import app.dialog.ConfirmationDialog;
import app.dialog.DialogModel;
import app.dto.CouponResult;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.network.ErrorResponse;

public final class CreateInvoiceCallback extends BaseCallback<ApiResponse<CouponResult>> {
    public final ServiceChargeDetailFragment fragment;

    public CreateInvoiceCallback(ServiceChargeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleErrorBody(retrofit2.Call<ApiResponse<CouponResult>> call, retrofit2.Response<ApiResponse<CouponResult>> response) {
        ErrorResponse error = response.body().getError();

        ServiceChargeDetailFragment fragment = this.fragment;
        // Only code 403 gets a dialog; other codes just clear the loading view further down.
        if (error.getCode() == 403) {
            FragmentActivity activity = fragment.activity;

            String message = error.getMessage();
            String understand = UiUtils.getString(R.string.underStand);
            // The dialog carries the server message and the acknowledge label as its button text.
            DialogModel dialogConfig = new DialogModel(0, message, understand,
                    "",
                    "", true);
            new ConfirmationDialog(activity, dialogConfig, null).show();
        }

        ServiceChargeDetailFragment.hideLoading(fragment);

    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        ServiceChargeDetailFragment.hideLoading(fragment);
    }

    @Override
    public final void onSuccess(retrofit2.Response response) {
        CouponResult couponResult = (CouponResult) ((ApiResponse) response.body()).getResult();

        ServiceChargeDetailFragment fragment = this.fragment;
        // Whitespace-only input counts as empty, which matches the trimmed code that was sent in
        // the request.
        boolean hasInput = !fragment.couponEdit.getText().toString().trim().isEmpty();
        Boolean validCoupon = couponResult.getValidCoupon();

        // A null validity skips both toasts. A valid code shows a toast only when
        // ApplyCouponCallback has not already applied a coupon. An invalid code shows one only
        // when the user typed something.
        if (validCoupon != null) {
            if (validCoupon) {
                if (!fragment.couponApplied) {
                    String message = UiUtils.getString(R.string.couponCodeValid);
                    UiUtils.showToast(fragment.activity, message);
                }
            } else {
                if (hasInput) {
                    String message = UiUtils.getString(R.string.couponCodeInvalid);
                    UiUtils.showToast(fragment.activity, message);
                }
            }
        }

        String url = couponResult.getUrl();
        // The URL opens whatever the coupon outcome, including a null validity.
        UiUtils.openUrl(fragment.activity, url);

        UiUtils.setLoading(fragment.getLoadingView(), false);
    }
}
