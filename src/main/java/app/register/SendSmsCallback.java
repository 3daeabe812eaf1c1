/*
 * Handles the reply to the SMS request sent by InsertPhoneNumberFragment. Every outcome calls
 * hideProgress, which clears the loading state and the fragment's submitting flag so the number
 * can be sent again. On success it shows a confirmation toast, replaces the register container
 * with VerifyCodeFragment carrying the normalized number under "phoneNumber", and hides the
 * keyboard.
 */
package app.register;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartetia.android.R;
import com.gartetia.android.utils.MyApplication;

import retrofit2.Call;
import retrofit2.Response;
import app.launch.UiUtils;
import app.network.BaseCallback;
import app.network.UrlResponse;

public final class SendSmsCallback extends BaseCallback<app.network.ApiResponse<UrlResponse>> {
    public final InsertPhoneNumberFragment fragment11;
    /**
     * The normalized number that was sent; it is forwarded so the verify screen can display it and
     * resend to it.
     */
    public final String phoneNumber;
    public final FragmentManager fragmentManager;

    public SendSmsCallback(InsertPhoneNumberFragment insertPhoneNumberFragment, String str, FragmentManager fragmentManager) {
        this.fragment11 = insertPhoneNumberFragment;
        this.phoneNumber = str;
        this.fragmentManager = fragmentManager;
    }

    @Override // app.network.BaseCallback
    public final void onSuccess(Response response) {
        String s = MyApplication.appContext.getString(R.string.verifyCodeSent);
        UiUtils.showToast(this.fragment11.activity, s);
        this.fragment11.hideProgress();

        Bundle bundle = new Bundle();
        bundle.putString("phoneNumber", this.phoneNumber);
        Fragment fragment = new VerifyCodeFragment();
        UiUtils.replaceFragment(R.id.frm_register_container, bundle, fragment, this.fragmentManager, "verifyCodeFragment", false);
        UiUtils.hideKeyboard(this.fragment11.activity);
    }

    @Override // app.network.BaseCallback
    public final void onErrorMessage(String str) {
        this.fragment11.hideProgress();
    }

    @Override // app.network.BaseCallback
    public final void handleErrorBody(Call<app.network.ApiResponse<UrlResponse>> apiCall, Response<app.network.ApiResponse<UrlResponse>> response) {
        // The base handling runs first. The server's message is then read from the body's error
        // object, so both the body and its error must be non-null.
        super.handleErrorBody(apiCall, response);
        String errorMessage = response.body().getError().getMessage();
        UiUtils.showToast(this.fragment11.activity, errorMessage);
        this.fragment11.hideProgress();
    }
}
