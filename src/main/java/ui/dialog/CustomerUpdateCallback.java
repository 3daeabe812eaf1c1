package ui.dialog;

import app.dto.CustomerHolder;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

import com.gartetia.android.R;
import com.gartetia.android.activities.MainActivity;
import com.gartetia.android.utils.MyApplication;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Api.updateCustomer from EditFullNameDialog: once saved, the customer list is searched anew and the
 * dialog closes; an error only stops the loading, so the name can be sent again.
 */
public final class CustomerUpdateCallback extends BaseCallback<ApiResponse<CustomerHolder>> {
    public final EditFullNameDialog dialog;

    public CustomerUpdateCallback(EditFullNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Response<ApiResponse<CustomerHolder>> response) {
        MainActivity mainActivity = MyApplication.mainActivity;
        if (mainActivity != null) mainActivity.resetCustomerSearch();
        UiUtils.showToast(dialog.dialog, MyApplication.appContext.getString(R.string.updateData));
        UiUtils.setLoading(dialog.rootView, false);
        dialog.dismiss();
    }

    @Override
    public void handleErrorBody(Call<ApiResponse<CustomerHolder>> call, Response<ApiResponse<CustomerHolder>> response) {
        super.handleErrorBody(call, response);
        UiUtils.setLoading(dialog.rootView, false);
    }

    @Override
    public void onErrorMessage(String message) {
        UiUtils.setLoading(dialog.rootView, false);
    }
}
