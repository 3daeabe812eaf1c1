package app.network;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.launch.DialogUtils;
import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.utils.MyApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.HttpURLConnection;

import ui.dialog.PaymentDetailDialog;

/**
 * Retrofit callback base that screens each response before the subclass sees it. A force_restart
 * header restarts the app. A successful ApiResponse body with done set goes to onSuccess, and one
 * with done unset goes to handleErrorBody. An HTTP 400 is retried by cloning the call, and any
 * other failure calls onErrorMessage and shows a message, unless the URL contains "initialize".
 * Messages go to fragment when it is set, otherwise to a toast; dialog and finishOnError link the
 * 403 dialog to ErrorDialogCallback.
 */
public abstract class BaseCallback<T> implements Callback<T> {

    /**
     * Counts re-enqueues after a 400. This same instance is passed to each cloned call, so the
     * count carries over: successive 400s raise it 0→1→2→3, and a fourth 400 reports an error
     * instead of retrying.
     */
    public int retryCount = 0;
    public FragmentActivity fragment;
    public PaymentDetailDialog dialog;
    /**
     * When true, finishIfNeeded closes fragment's activity; it is checked after the 403 error
     * dialog is confirmed.
     */
    public boolean finishOnError;

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {

        String forceRestart = response.headers().get("force_restart");
        // Only a value that parses as true (case-insensitive "true") restarts the app. Returning
        // straight away skips both onSuccess and onErrorMessage.
        boolean isRestart = UiUtils.isNotEmpty(forceRestart) && Boolean.parseBoolean(forceRestart);
        if (isRestart) {
            UiUtils.restartApp(MyApplication.appContext);
            return;
        }

        // A null body, or a body that is not an ApiResponse, falls into the else branch even with
        // a 2xx status. For example, a 200 is then reported to onErrorMessage as "200".
        if (response.isSuccessful() && response.body() != null && response.body() instanceof ApiResponse) {
            if (((ApiResponse) response.body()).isDone()) {
                this.onSuccess(response);
            } else {
                handleErrorBody(call, response);
            }
        } else {
            if (String.valueOf(response.raw().code()).equals("400")) {
                String httpError = String.valueOf(response.raw().code());
                if (retryCount < 3) {
                    Call<T> cloneCall = call.clone();
                    cloneCall.enqueue(this);
                    retryCount++;
                } else {
                    onErrorMessage(httpError);
                    // URLs containing "initialize" still reach onErrorMessage but show no
                    // user-facing message.
                    if (!call.request().url().toString().contains("initialize")) {
                        showError(UiUtils.getString(R.string.errorToConnectServerToast));
                    }
                }
            } else {
                String httpError = String.valueOf(response.raw().code());
                onErrorMessage(httpError);
                if (!call.request().url().toString().contains("initialize")) {
                    showError(UiUtils.getString(R.string.errorToConnectServerToast));
                }
            }
        }
    }

    /**
     * Hook that does nothing by default. It receives the HTTP status as text (for example "500")
     * or, on a transport failure, the throwable's message, which may be null.
     */
    public void onErrorMessage(String errorMessage) {

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onErrorMessage(t.getMessage());
        if (!call.request().url().toString().contains("initialize")) {
            showError(UiUtils.getString(R.string.noInternetConnection));
        }
    }

    /**
     * Runs only when the body is an ApiResponse whose done flag is true.
     */
    public abstract void onSuccess(Response<T> response);

    public void finishIfNeeded() {
        if (finishOnError) {
            Activity activity = fragment;
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Maps the error code to an action. For 401, the application-wide isLoggingOut flag lets only
     * the first 401 trigger a logout. A 406 restarts the app. A 403 shows a dialog only when
     * fragment is set, and shows nothing otherwise. Any other code shows the server message, or an
     * empty string when that message is empty.
     */
    public void handleErrorBody(Call<T> call, Response<T> response) {
        if (response == null) {
            return;
        }

        ApiResponse baseModel = (ApiResponse) response.body();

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

    /**
     * Falls back to a short toast on the application context when no activity is attached.
     */
    public void showError(String message) {
        if (fragment != null) {
            UiUtils.showMessage(fragment, message);
        } else {
            Toast.makeText(MyApplication.appContext, message, Toast.LENGTH_SHORT).show();
        }
    }
}
