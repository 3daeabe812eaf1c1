/*
 * Handles the reply to the store options request by appending the returned options to
 * StoreOptionSettingActivity's list and adapter. Errors are left to BaseCallback's own handling.
 */
package ui;

import com.gartetia.android.activities.StoreOptionSettingActivity;

import app.dto.StoreOptionList;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

import retrofit2.Response;

/**
 * Fills the store options setting screen with the store's options.
 */
public final class StoreOptionsCallback extends BaseCallback<ApiResponse<StoreOptionList>> {

    public final StoreOptionSettingActivity activity;

    public StoreOptionsCallback(StoreOptionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<ApiResponse<StoreOptionList>> response) {
        // The list and adapter belong to the activity; StoreOptionClickListener redraws the same
        // adapter after a sheet is confirmed.
        UiUtils.addItems(activity.optionsAdapter, activity.options, response.body().getResult().getStoreOptions());
    }
}
