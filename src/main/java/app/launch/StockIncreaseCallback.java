package app.launch;

import android.app.Dialog;
import android.view.View;

import app.dto.ProductModelStock;
import app.network.ApiResponse;
import app.network.BaseCallback;

import retrofit2.Response;

/**
 * Result of ProductValueDialog.select: the loading view goes off on every outcome, and the stock
 * sheet's dialog closes once the stock is taken.
 */
public final class StockIncreaseCallback extends BaseCallback<ApiResponse<ProductModelStock>> {
    public final Dialog dialog;
    public final View view;

    public StockIncreaseCallback(Dialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onSuccess(Response<ApiResponse<ProductModelStock>> response) {
        UiUtils.setLoading(view, false);
        dialog.dismiss();
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        UiUtils.setLoading(view, false);
    }

    @Override
    public void handleErrorBody(retrofit2.Call<ApiResponse<ProductModelStock>> call, Response<ApiResponse<ProductModelStock>> response) {
        super.handleErrorBody(call, response);
        UiUtils.setLoading(view, false);
    }
}
