/*
 * Forwards postage code sheet actions to ShowStuffInvoiceActivity's trackingStatusHelper. Cancel
 * clears the stored shipping code and applies an empty code. Apply stores the trimmed code and
 * applies it along with the enabled flag it receives. Both call updateTrackingStatus with the same
 * fixed 3, false and true arguments plus the sheet, indicator and error text.
 */
package app.listeners;

import android.widget.TextView;

import app.bottomsheet.PostageCodeSheet;
import app.launch.ImageRequest;
import com.gartetia.android.activities.ShowStuffInvoiceActivity;
import com.wang.avi.AVLoadingIndicatorView;

public final class StuffInvoiceLoadingCallback implements PostageCodeSheet.PostageCodeListener
{
    public final ShowStuffInvoiceActivity activity;

    public StuffInvoiceLoadingCallback(ShowStuffInvoiceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCancelRequested(AVLoadingIndicatorView progress, TextView errorText, PostageCodeSheet sheet)
    {

        ImageRequest act = this.activity.trackingStatusHelper;
        // Cleared before the update so the helper's stored code matches the empty code it is sent.
        act.shippingCode = "";

        act.updateTrackingStatus(3, "", false, sheet, progress, errorText, true, false);
    }

    @Override
    public final void onApplyRequested(String trimmedCode,
                                 AVLoadingIndicatorView progress,
                                 TextView errorText, PostageCodeSheet sheet,
                                 boolean enabled)
    {
        ImageRequest act;
        act = this.activity.trackingStatusHelper;

        // Stored before the call so the helper's field matches the code being applied.
        act.shippingCode = trimmedCode;

        act.updateTrackingStatus(3, trimmedCode, false, sheet, progress, errorText, true, enabled);
    }

}
