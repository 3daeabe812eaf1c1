/*
 * Sends an expiration update for website invoices when the date-time picker reports a value. The
 * picker's hours and minutes fields are compared with the activity's selected expire days and
 * hours. Only a difference turns on the loading dialog and enqueues the API call, and
 * InvoiceExpireTimeCallback2 handles the reply.
 */
package app.listeners;

import com.gartetia.android.activities.InvoiceWebsiteExpireTimeActivity;

import app.dto.StoreHolder;
import app.launch.DatePickerModel;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;
import retrofit2.Call;
import app.ui.DateTimePickerListener;

public final class InvoiceExpireTimeListener implements DateTimePickerListener {

    public final InvoiceWebsiteExpireTimeActivity activity;

    public InvoiceExpireTimeListener(InvoiceWebsiteExpireTimeActivity activity) {
        this.activity = activity;
    }

    /**
     * The load lifecycle hooks are left empty, so nothing on screen reacts to them.
     */
    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onLoadEnd() {
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onDateTimeSet(int year, int month, int day) {

        boolean changed;
        DatePickerModel picker = this.activity.expireDatePicker;
        int days = picker.hours;
        int hours = picker.minutes;

        // Example: with a selection of 3 and 0, picker values 3 and 0 leave changed false and
        // nothing is sent, while picker values 3 and 5 mark it changed. A null selected value
        // throws a NullPointerException when intValue unboxes it.
        if (days != this.activity.selectedExpireDays.intValue() ||
                hours != this.activity.selectedExpireHours.intValue()) {
            changed = true;
        } else {
            changed = false;
        }

        // Only send an update when the picked expiration differs from the current one
        if (changed) {
            UiUtils.setLoading(UiUtils.getLoadingDialog(activity.self), true);
            Call<ApiResponse<StoreHolder>> call = ApiFactory.getApi().updateWebsiteInvoiceExpiration(UiUtils.expirationValue(0, month, day, false));
            // The request is enqueued with the activity's self reference as context, and the new
            // callback receives the activity so it can close the screen on success.
            UiUtils.enqueueCall(call, new InvoiceExpireTimeCallback2(activity), activity.self, true);
        }
    }
}
