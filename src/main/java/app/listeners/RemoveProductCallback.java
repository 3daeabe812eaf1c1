/*
 * Handles the result of deleting a product. Success refreshes the main screen's product list and
 * closes the product screen. An error code or a failed call only stops the loading indicator,
 * leaving the screen open.
 */
package app.listeners;

import app.api.ApiCallback;
import app.launch.UiUtils;

import com.gartetia.android.activities.BaseShowProductActivity;
import com.gartetia.android.utils.MyApplication;

public final class RemoveProductCallback implements ApiCallback<Object> {
    public final BaseShowProductActivity activity;

    public RemoveProductCallback(BaseShowProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        // MyApplication.mainActivity is used here without a null check.
        MyApplication.mainActivity.refreshProducts();
        activity.self.finish();
    }

    @Override
    public final void onError(int code, String message) {
        UiUtils.setLoading(activity.getRootView(), false);
    }

    @Override
    public final void onFailure() {
        UiUtils.setLoading(activity.getRootView(), false);
    }
}
