package app.register;

import android.content.Intent;

import com.gartetia.android.activities.SplashScreenActivity;
import com.gartetia.android.activities.login.LoginWizardActivity;
import com.gartetia.android.model.User;

import app.dto.LoginResult;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.network.ErrorResponse;
import ui.dialog.InvalidUserDialog;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Answer of the login code check. A right code keeps the token and the user in USER_DATA and goes
 * on: to the store wizard while the store still has to pick its template, else through the splash
 * screen. An answer naming an invalid user (unknown or suspended) shows InvalidUserDialog; any other
 * error shows the server's message.
 */
public final class VerifyCodeCallback extends BaseCallback<ApiResponse<LoginResult>> {
    public final VerifyCodeFragment fragment;

    public VerifyCodeCallback(VerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Response<ApiResponse<LoginResult>> response) {
        LoginResult result = response.body().getResult();
        User user = result.getUser();
        UiUtils.userPrefs().edit().putString("TOKEN", result.getToken()).apply();
        UiUtils.saveUser(user);
        fragment.verifying = false;
        VerifyCodeFragment.hideProgress(fragment);
        boolean newStore = user.getStore().getStoreSetting().isShouldSelectStoreTemplate();
        fragment.activity.startActivity(new Intent(fragment.activity, newStore ? LoginWizardActivity.class : SplashScreenActivity.class));
        fragment.activity.finish();
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        fragment.verifying = false;
        VerifyCodeFragment.hideProgress(fragment);
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<LoginResult>> call, Response<ApiResponse<LoginResult>> response) {
        ErrorResponse error = response.body().getError();
        if (error != null && error.getInvalidUser() != null) {
            new InvalidUserDialog(fragment.activity, error.getInvalidUser()).show();
        } else {
            super.handleErrorBody(call, response);
        }
        fragment.verifying = false;
        VerifyCodeFragment.hideProgress(fragment);
    }
}
