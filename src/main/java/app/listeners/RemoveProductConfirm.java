/*
 * Confirm listener for deleting a product. On confirm it shows loading, reads the product id from
 * the productId extra (0 when absent) and calls the remove API. The reply goes through
 * ApiCallbackAdapter to RemoveProductCallback. Dismiss and cancel do nothing.
 */
package app.listeners;

import app.launch.UiUtils;
import app.network.ApiFactory;
import app.api.ApiCallbackAdapter;

import com.gartetia.android.activities.BaseShowProductActivity;

public final class RemoveProductConfirm implements UiUtils.ConfirmDialogListener {
    public final BaseShowProductActivity activity;

    public RemoveProductConfirm(BaseShowProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // Loading is shown before the call; RemoveProductCallback turns it off on error or
        // failure.
        UiUtils.setLoading(activity.getRootView(), true);
        int productId = activity.getIntent().getIntExtra("productId", 0);
        UiUtils.callApi(ApiFactory.getApi().removeProduct(productId), new ApiCallbackAdapter(new RemoveProductCallback(activity)), activity.self, false);
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onCancel() {
    }
}
