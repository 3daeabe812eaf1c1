/*
 * Handles the reply that carries product models and store options for the store option list
 * screen. Each returned product gets four values read from the activity. The products, the store
 * options and request code 35 then go back to the caller as a RESULT_OK intent before the screen
 * finishes. Both error paths only hide the progress.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.gartetia.android.activities.StoreOptionListActivity;
import com.gartetia.android.model.InvoiceProduct;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.network.ProductCatalog;
import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;

public final class StoreOptionRequestCallback extends BaseCallback<ApiResponse<ProductCatalog>> {
    public final StoreOptionListActivity activity;

    public StoreOptionRequestCallback(StoreOptionListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        ProductCatalog model = (ProductCatalog) ((ApiResponse) response.body()).getResult();
        StoreOptionListActivity activity = this.activity;
        Intent intent = new Intent();
        ArrayList<InvoiceProduct> invoiceProducts = model.getProductModels();
        // Every product gets the same four activity values, read when the reply arrives and not
        // when the request was sent.
        for (InvoiceProduct product : invoiceProducts) {
            product.setOriginalPrice(activity.pendingId);
            product.setPurchasePrice(activity.selectedId);
            product.setAfterDiscountPrice(activity.lastLoadTime);
            product.setHasDiscount(activity.isLoading);
        }
        // The extras use the keys addedProductModels and addedStoreOptions, and the receiving
        // screen must read them by these exact names.
        intent.putExtra("addedProductModels", invoiceProducts);
        intent.putExtra("addedStoreOptions", model.getStoreOptions());
        intent.putExtra("requestCode", 35);

        // setResult comes before finish, because Android may not deliver a result that is set
        // after finishing.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();

        StoreOptionListActivity.hideProgress(activity);
    }

    @Override
    public final void onErrorMessage(String message) {
        StoreOptionListActivity.hideProgress(activity);
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<ProductCatalog>> call, Response<ApiResponse<ProductCatalog>> error) {
        super.handleErrorBody(call, error);
        StoreOptionListActivity.hideProgress(activity);
    }
}
