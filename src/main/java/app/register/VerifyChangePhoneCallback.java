package app.register;

import android.app.Activity;
import android.content.Intent;

import app.dto.LoginResult;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Answer of the code check for a new phone number: keeps the updated user and closes the verify
 * screen with RESULT_OK and the new number. Errors show the server's message.
 */
public final class VerifyChangePhoneCallback extends BaseCallback<ApiResponse<LoginResult>> {
    public final VerifyCodeFragment fragment;

    public VerifyChangePhoneCallback(VerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Response<ApiResponse<LoginResult>> response) {
        UiUtils.saveUser(response.body().getResult().getUser());
        fragment.verifying = false;
        VerifyCodeFragment.hideProgress(fragment);
        fragment.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("phoneNumber", fragment.getPhoneNumber()));
        fragment.activity.finish();
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        fragment.verifying = false;
        VerifyCodeFragment.hideProgress(fragment);
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<LoginResult>> call, Response<ApiResponse<LoginResult>> response) {
        super.handleErrorBody(call, response);
        fragment.verifying = false;
        VerifyCodeFragment.hideProgress(fragment);
    }
}
