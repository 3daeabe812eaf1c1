package ui;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.activities.ExportExcelProductsActivity;

import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.network.UrlResponse;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Asks the server for an Excel file of the store's products (Api.exportExcelProducts) and opens its
 * address, where the file is downloaded.
 */
public final class ExcelExporter {

    public final ExportExcelProductsActivity owner;
    public final FragmentActivity activity;

    public ExcelExporter(ExportExcelProductsActivity owner, FragmentActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    public void export() {
        UiUtils.setButtonLoading(owner.getSubmitButton(), true);
        openProductsFile(activity, () -> UiUtils.setButtonLoading(owner.getSubmitButton(), false));
    }

    /** Asks for the file and opens its address; done runs once the answer or its error has come. */
    public static void openProductsFile(FragmentActivity activity, Runnable done) {
        UiUtils.enqueue(ApiFactory.getApi().exportExcelProducts(), new BaseCallback<ApiResponse<UrlResponse>>() {
            @Override
            public void onSuccess(Response<ApiResponse<UrlResponse>> response) {
                done.run();
                if (UiUtils.isAlive(activity)) UiUtils.openUrl(activity, response.body().getResult().getUrl());
            }

            @Override
            public void onErrorMessage(String errorMessage) {
                done.run();
            }

            @Override
            public void handleErrorBody(Call<ApiResponse<UrlResponse>> call, Response<ApiResponse<UrlResponse>> response) {
                super.handleErrorBody(call, response);
                done.run();
            }
        }, activity, false);
    }
}
