/*
 * Handles the resend-code response on the verify screen by showing the code-sent toast through the
 * fragment's activity. Only onSuccess is overridden, since the resend path sets no loading view or
 * sending flag to undo.
 */
package employee;

import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

import com.gartetia.android.R;
import com.gartetia.android.utils.MyApplication;

import retrofit2.Response;

public final class ResendCodeCallback extends BaseCallback<ApiResponse> {
    public final EmployeeVerifyCodeFragment fragment;

    public ResendCodeCallback(EmployeeVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response response) {
        String message = MyApplication.instance.getString(R.string.verifyCodeSent);
        UiUtils.showToast(fragment.activity, message);
    }
}
