/*
 * Time dialog for choosing an invoice's expiration time: it reuses BaseTimeDialog, sets its own
 * title and hides the secondary button (8 is View.GONE).
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;

import com.gartetia.android.R;

import app.launch.UiUtils;

public class ExpirationTimeDialog extends BaseTimeDialog {
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        UiUtils.setDialogTitle(getDialog(), view, UiUtils.getString(R.string.determineInvoiceExpirationTime));
        this.secondaryButton.setVisibility(8);
    }
}
