/*
 * Handles the server reply to sending a product link for a ResendSmsViewHolder. On any error it
 * hides the loader. On success it shows a send or resend toast based on the flag, refreshes the
 * host list when a listener is set, stores the returned store, and then shows the resend button.
 */
package app.launch;

import com.gartetia.android.R;
import com.gartetia.android.utils.MyApplication;

import app.dto.StoreHolder;
import app.fragment.ProductLinkDialogListener;
import app.network.ApiResponse;
import app.network.BaseCallback;

public final class ProductLinkSendCallback extends BaseCallback<ApiResponse<StoreHolder>> {
    public final boolean resend;
    public final ResendSmsViewHolder owner;

    public ProductLinkSendCallback(ResendSmsViewHolder owner, boolean resend) {
        this.owner = owner;
        this.resend = resend;
    }

    @Override
    public void handleErrorBody(retrofit2.Call<ApiResponse<StoreHolder>> call, retrofit2.Response<ApiResponse<StoreHolder>> response) {
        // The base class handles the error body first; the loader is hidden afterwards.
        super.handleErrorBody(call, response);

        owner.setLoaderVisible(false);
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        owner.setLoaderVisible(false);
    }

    @Override
    public void onSuccess(retrofit2.Response<ApiResponse<StoreHolder>> response) {
        // body() and getResult() must be non-null, since holder.getStore() is dereferenced below.
        StoreHolder holder = response.body().getResult();

        if (resend) {
            UiUtils.showToast(owner.activity, MyApplication.appContext.getString(R.string.productLinkResendToCustomerToast));
        } else {
            UiUtils.showToast(owner.activity, MyApplication.appContext.getString(R.string.productLinkSendToCustomerToast));
        }

        // A non-null listener must be a ProductLinkDialogListener, or the cast on the next line
        // throws.
        if (owner.listener != null) {
            ((ProductLinkDialogListener) owner.listener).host.listController.refresh();
        }
        UiUtils.persistStore(holder.getStore());

        // The loader is hidden and the resend button shown only after the store has been
        // persisted.
        owner.setLoaderVisible(false);
        owner.setResendButtonVisible(true);
    }
}
