package app.register;

import com.gartetia.android.R;
import com.gartetia.android.utils.MyApplication;

import app.dto.LoginResult;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

import retrofit2.Response;

/**
 * Answer of a code resend for a new phone number: confirms with a toast. Errors fall to
 * BaseCallback; the countdown has already restarted either way.
 */
public final class ResendChangePhoneSmsCallback extends BaseCallback<ApiResponse<LoginResult>> {
    public final VerifyCodeFragment fragment;

    public ResendChangePhoneSmsCallback(VerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Response<ApiResponse<LoginResult>> response) {
        UiUtils.showToast(fragment.activity, MyApplication.appContext.getString(R.string.verifyCodeSent));
    }
}
