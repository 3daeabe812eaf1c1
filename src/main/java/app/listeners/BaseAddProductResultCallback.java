/*
 * Handles the reply that returns an updated invoice after a product is added, and passes the
 * invoice back to the calling screen instead of opening a new one. On a non-null result it sets
 * RESULT_OK with the invoice and request code 8, shows a confirmation built from itemCount and the
 * productAdded string, and finishes the activity. Both error paths only hide the loading frame.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.gartetia.android.R;
import com.gartetia.android.activities.BaseAddProductForInvoiceActivity;
import app.dto.InvoiceParcel;
import app.network.ApiResponse;
import app.network.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;
import app.launch.UiUtils;

public final class BaseAddProductResultCallback extends BaseCallback<ApiResponse<InvoiceParcel>> {
    public final BaseAddProductForInvoiceActivity activity;
    /**
     * This is 1 for every instance, because the only constructor sets it. It is the number placed
     * in front of the confirmation text.
     */
    public final int itemCount;

    public BaseAddProductResultCallback(BaseAddProductForInvoiceActivity activity) {
        super();
        this.activity = activity;
        this.itemCount = 1;
    }

    @Override
    public final void onSuccess(Response response) {
        InvoiceParcel parcel = (InvoiceParcel) ((ApiResponse) response.body()).getResult();
        if (parcel != null) {
            Intent intent = new Intent();
            intent.putExtra("invoice", (Parcelable) parcel.getInvoice());
            intent.putExtra("requestCode", 8);

            BaseAddProductForInvoiceActivity activity = this.activity;
            // The result is set before finish so that it is in place when the caller receives the
            // activity result.
            activity.setResult(Activity.RESULT_OK, intent);

            // With itemCount 1 the message is "1 " followed by the productAdded string.
            String message = itemCount + " " + UiUtils.getString(R.string.productAdded);
            UiUtils.showMessage(activity.activity, message);

            activity.activity.finish();
        }
    }

    @Override
    public final void onErrorMessage(String message) {
        BaseAddProductForInvoiceActivity activity = this.activity;
        UiUtils.setProgressVisible(activity.loadingFrame, false);
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<InvoiceParcel>> call, Response<ApiResponse<InvoiceParcel>> error) {
        super.handleErrorBody(call, error);
        BaseAddProductForInvoiceActivity activity = this.activity;
        UiUtils.setProgressVisible(activity.loadingFrame, false);
    }
}
