package app.register;

import com.gartetia.android.R;
import com.gartetia.android.utils.MyApplication;

import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.network.UrlResponse;

import retrofit2.Response;

/**
 * Answer of a login code resend: confirms with a toast. Errors fall to BaseCallback; the countdown
 * has already restarted either way.
 */
public final class ResendSmsCallback extends BaseCallback<ApiResponse<UrlResponse>> {
    public final VerifyCodeFragment fragment;

    public ResendSmsCallback(VerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Response<ApiResponse<UrlResponse>> response) {
        UiUtils.showToast(fragment.activity, MyApplication.appContext.getString(R.string.verifyCodeSent));
    }
}
