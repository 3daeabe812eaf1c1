package helpers;

import com.gartetia.android.activities.WebsiteAddressSettingActivity;

import app.dto.StoreHolder;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import domaindialogs.AddressSubmitDialog;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The answer to a subdomain or domain sent from its dialog (the dialog sets itself here when it
 * sends): once saved, the dialog closes and the screen loads the address again; on an error the
 * server's message shows and the dialog stays for another try.
 */
public class AddressSubmitCallback extends BaseCallback<ApiResponse<StoreHolder>> {
    public final WebsiteAddressSettingActivity activity;
    public AddressSubmitDialog dialog;

    public AddressSubmitCallback(WebsiteAddressSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<ApiResponse<StoreHolder>> response) {
        dialog.dismiss();
        if (UiUtils.isActivityAlive(activity)) {
            WebsiteAddressCallback.load(activity);
        }
    }

    @Override
    public void onErrorMessage(String message) {
        UiUtils.setLoading(dialog.rootView, false);
    }

    @Override
    public void handleErrorBody(Call<ApiResponse<StoreHolder>> call, Response<ApiResponse<StoreHolder>> response) {
        super.handleErrorBody(call, response);
        UiUtils.setLoading(dialog.rootView, false);
    }
}
