/*
 * Handles a successful reply after products are added to an invoice. It opens the submit screen
 * that matches the returned invoice, refreshes the main screen's invoice, product and accounting
 * data, and closes both the add-invoice screen and the current add-product screen. The submit
 * screen depends on whether the invoice is of service type, and it receives the invoice as the
 * "invoice" parcelable extra. Both error paths only hide the loading frame and leave the screen
 * open.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.gartetia.android.activities.BaseAddInvoiceActivity;
import com.gartetia.android.activities.BaseAddProductForInvoiceActivity;
import com.gartetia.android.activities.MainActivity;
import com.gartetia.android.activities.SubmitServiceInvoiceActivity;
import com.gartetia.android.activities.SubmitStuffInvoiceActivity;
import com.gartetia.android.model.Invoice;
import com.gartetia.android.utils.MyApplication;
import app.dto.InvoiceWrapper;
import app.network.ApiResponse;
import app.network.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;
import app.launch.UiUtils;

public final class AddProductRequestCallback extends BaseCallback<ApiResponse<InvoiceWrapper>> {
    public final BaseAddProductForInvoiceActivity activity;

    public AddProductRequestCallback(BaseAddProductForInvoiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        InvoiceWrapper invoiceWrapper = (InvoiceWrapper) ((ApiResponse) response.body()).getResult();
        // A null result skips every step below, so no screen opens, nothing is refreshed and the
        // add-product screen stays open.
        if (invoiceWrapper != null) {
            Invoice invoice = invoiceWrapper.getInvoice();
            BaseAddProductForInvoiceActivity activity = this.activity;
            // The submit screen is started only while the activity is alive. The refresh and
            // finish steps below run either way.
            if (UiUtils.isActivityAlive(activity.activity)) {
                Intent invoiceResultIntent;
                BaseAddProductForInvoiceActivity self = activity.activity;
                if (invoice.isServiceType()) {
                    invoiceResultIntent = new Intent(self, SubmitServiceInvoiceActivity.class);
                } else {
                    invoiceResultIntent = new Intent(self, SubmitStuffInvoiceActivity.class);
                }
                invoiceResultIntent.putExtra("invoice", (Parcelable) invoice);
                activity.startActivity(invoiceResultIntent);
            }

            // MyApplication.mainActivity is a static reference that can be null, so the refresh
            // calls are guarded by the null check.
            MainActivity mainActivity = MyApplication.mainActivity;
            if (mainActivity != null) {
                mainActivity.refreshInvoices();
                MyApplication.mainActivity.refreshProducts();
                MyApplication.mainActivity.refreshAccounting();
            }
            // BaseAddInvoiceActivity.instance is a static handle to the add-invoice screen.
            // Finishing it here, and the current screen below, closes both earlier steps of the
            // flow behind the new submit screen.
            Activity src = BaseAddInvoiceActivity.instance;
            if (src != null) {
                src.finish();
            }

            activity.activity.finish();
        }
    }

    @Override
    public final void onErrorMessage(String message) {
        BaseAddProductForInvoiceActivity activity = this.activity;
        UiUtils.setProgressVisible(activity.loadingFrame, false);
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<InvoiceWrapper>> call, Response<ApiResponse<InvoiceWrapper>> error) {
        // The base error handling runs first, and then the loading frame is hidden.
        super.handleErrorBody(call, error);
        BaseAddProductForInvoiceActivity activity = this.activity;
        UiUtils.setProgressVisible(activity.loadingFrame, false);
    }
}
