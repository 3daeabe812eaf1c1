/*
 * Handles the reply to saving general store settings. On success it stores the returned store and
 * shows the update toast. It then compares the invoice unit id in the screen's settings with the
 * id of the unit now selected, using 0 when none is selected. A different id shows the
 * unsaved-changes prompt and an equal id closes the screen. Error bodies and error messages only
 * stop the loading indicator.
 */
package app.listeners;

import app.dto.StoreHolder;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

import com.gartetia.android.R;
import com.gartetia.android.activities.GeneralSettingActivity;
import com.gartetia.android.utils.MyApplication;

import retrofit2.Call;

public final class GeneralSettingCallback extends BaseCallback<ApiResponse<StoreHolder>> {
    public final GeneralSettingActivity activity;

    public GeneralSettingCallback(GeneralSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(retrofit2.Response response) {
        UiUtils.saveStore(((StoreHolder) ((ApiResponse) response.body()).getResult()).getStore());
        UiUtils.showToast(activity.self, MyApplication.appContext.getString(R.string.updateData));
        int previousId = activity.settings.getInvoiceUnit().getId();
        // Example: a settings unit id of 3 with no unit selected compares 3 with 0, so the prompt
        // shows; a selected unit with id 3 closes the screen.
        boolean isSame = previousId == (activity.unitSelector.selectedUnit != null ? activity.unitSelector.selectedUnit.getId() : 0);
        if (!isSame) UiUtils.showUnsavedChanges(activity.self);
        else activity.self.finish();
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<StoreHolder>> call, retrofit2.Response<ApiResponse<StoreHolder>> response) {
        super.handleErrorBody(call, response);
        UiUtils.setLoading(activity.getRootView(), false);
    }

    @Override
    public final void onErrorMessage(String message) {
        UiUtils.setLoading(activity.getRootView(), false);
    }
}
