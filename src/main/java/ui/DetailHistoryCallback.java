/*
 * Handles the reply to the history detail request for DetailBulkHistoryActivity by writing into
 * the activity's public summary views, adapter and item list. The success path, the error-message
 * path and the error-body path all end by hiding the loading view over the activity's root view,
 * so none of them leaves the screen covered.
 */
package ui;

import android.view.View;

import com.gartetia.android.activities.DetailBulkHistoryActivity;
import com.gartetia.android.webservice.apiresponse.BulkHistoryDetailResponse;

import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Answer of Api.showHistoryDetail: fills the summary and the rows; either way the loader goes.
 */
public final class DetailHistoryCallback extends BaseCallback<ApiResponse<BulkHistoryDetailResponse>> {

    public final DetailBulkHistoryActivity activity;

    public DetailHistoryCallback(DetailBulkHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<ApiResponse<BulkHistoryDetailResponse>> response) {
        // The result is read before the isAlive check, but the views are touched only while the
        // activity lives; the loader is hidden in both cases.
        BulkHistoryDetailResponse detail = response.body().getResult();
        if (UiUtils.isAlive(activity)) {
            activity.summaryText.setText(detail.getSummary());
            // The summary layout shows only when the summary text is not empty.
            activity.summaryLayout.setVisibility(UiUtils.isNotEmpty(detail.getSummary()) ? View.VISIBLE : View.GONE);
            UiUtils.addItems(activity.adapter, activity.items, detail.getItems());
        }
        UiUtils.showLoading(UiUtils.getRootView(activity), false);
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        UiUtils.showLoading(UiUtils.getRootView(activity), false);
    }

    @Override
    public void handleErrorBody(Call<ApiResponse<BulkHistoryDetailResponse>> call, Response<ApiResponse<BulkHistoryDetailResponse>> response) {
        // super runs first, so the base handling of the error body comes before the loader is
        // hidden.
        super.handleErrorBody(call, response);
        UiUtils.showLoading(UiUtils.getRootView(activity), false);
    }
}
