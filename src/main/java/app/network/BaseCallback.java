package app.network;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.launch.DialogUtils;
import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.utils.MyApplication;

import g9.b0_2;

import java.net.HttpURLConnection;

import ui.dialog.PaymentDetailDialog;

public abstract class BaseCallback<T> implements g9.d<T> {

    public int retryCount = 0;
    public FragmentActivity fragment;
    public PaymentDetailDialog dialog;
    public boolean finishOnError;

    @Override
    public final void b(g9.b_2<T> call, b0_2<T> response) {

        String forceRestart = response.a.g.c("force_restart");
        boolean isRestart = UiUtils.isNotEmpty(forceRestart) && Boolean.parseBoolean(forceRestart);
        if (isRestart) {
            UiUtils.restartApp(MyApplication.appContext);
            return;
        }

        if (response.a.l() && response.b != null && response.b instanceof ApiResponse) {
            if (((ApiResponse) response.b).isDone()) {
                this.onSuccess(response);
            } else {
                handleErrorBody(call, response);
            }
        } else {
            if (String.valueOf(response.a.d).equals("400")) {
                String httpError = String.valueOf(response.a.d);
                if (retryCount < 3) {
                    g9.b_2<T> cloneCall = call.clone();
                    cloneCall.w(this);
                    retryCount++;
                } else {
                    onErrorMessage(httpError);
                    if (!call.m0().a.i.contains("initializeRequest")) {
                        showError(UiUtils.getString(R.string.errorToConnectServerToast));
                    }
                }
            } else {
                String httpError = String.valueOf(response.a.d);
                onErrorMessage(httpError);
                if (!call.m0().a.i.contains("initializeRequest")) {
                    showError(UiUtils.getString(R.string.errorToConnectServerToast));
                }
            }
        }
    }

    public void onErrorMessage(String errorMessage) {

    }

    @Override
    public void a(g9.b_2<T> call, Throwable t) {
        onErrorMessage(t.getMessage());
        if (!call.m0().a.i.contains("initializeRequest")) {
            showError(UiUtils.getString(R.string.noInternetConnection));
        }
    }

    public abstract void onSuccess(b0_2 response);

    public void finishIfNeeded() {
        if (finishOnError) {
            Activity activity = fragment;
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public void handleErrorBody(g9.b_2<T> call, b0_2<T> response) {
        if (response == null) {
            return;
        }

        ApiResponse baseModel = (ApiResponse) response.b;

        if (baseModel.getError() == null) {
            return;
        }

        ErrorResponse errorResponse = baseModel.getError();
        String errorMessage = "";
        if (UiUtils.isNotEmpty(errorResponse.getMessage())) {
            errorMessage = errorResponse.getMessage();
        }
        switch (errorResponse.getCode()) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                if (!MyApplication.instance.isLoggingOut) {
                    MyApplication.instance.isLoggingOut = true;
                    UiUtils.logout();
                }
                break;
            case 406:
                UiUtils.restartApp(MyApplication.appContext);
                break;
            case HttpURLConnection.HTTP_FORBIDDEN:
                if (fragment != null) {
                    dialog = DialogUtils.showErrorDialog(fragment, errorMessage, new ErrorDialogCallback(this));
                }
                break;
            default:
                showError(errorMessage);
                break;
        }
    }

    public void showError(String message) {
        if (fragment != null) {
            UiUtils.showMessage(fragment, message);
        } else {
            Toast.makeText(MyApplication.appContext, message, Toast.LENGTH_SHORT).show();
        }
    }
}
