/*
 * Ends a product sync request for a ProductFormController. Every outcome turns off the loading
 * state of the given dialog and progress view. Errors also refresh the presenter, while success
 * applies a non-null result to it.
 */
package app.launch;

import android.app.Dialog;
import android.view.View;

import app.dto.SyncResult;
import app.network.ApiResponse;
import app.network.BaseCallback;

public final class ProductSyncCallback extends BaseCallback<ApiResponse<SyncResult>> {
    public final Dialog dialog3;
    public final View progressView;
    public final ProductFormController owner;

    public ProductSyncCallback(ProductFormController owner, Dialog dialog3, View progressView) {
        this.owner = owner;
        this.dialog3 = dialog3;
        this.progressView = progressView;
    }

    @Override
    public void handleErrorBody(retrofit2.Call<ApiResponse<SyncResult>> call, retrofit2.Response<ApiResponse<SyncResult>> response) {
        // The base handler runs before loading is cleared and the presenter refreshed.
        super.handleErrorBody(call, response);
        ProductFormController.setLoading(false, dialog3, progressView);
        owner.presenter.refresh();
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        ProductFormController.setLoading(false, dialog3, progressView);
        owner.presenter.refresh();
    }

    @Override
    public void onSuccess(retrofit2.Response<ApiResponse<SyncResult>> response) {
        SyncResult sync = response.body().getResult();

        // A null result only clears the loading state; no refresh runs on that path.
        if (sync != null) {
            owner.presenter.applySyncResult(sync);
        }
        ProductFormController.setLoading(false, dialog3, progressView);
    }
}
