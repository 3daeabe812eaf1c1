/*
 * Handles the result of a launched activity for a ProductModelSheet. When the result carries a
 * product extra, it refreshes the sheet's host activity and closes the sheet if it is still
 * showing.
 */
package app.bottomsheet;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.launch.ActivityLauncher;
import app.launch.UiUtils;

import com.gartetia.android.activities.AddStuffForInvoiceActivity;
import com.gartetia.android.activities.BaseAddProductForInvoiceActivity;

public final class ProductResultHandler extends ActivityLauncher {

    public final ProductModelSheet sheet;

    public ProductResultHandler(ProductModelSheet sheet, Fragment caller) {
        super(null, caller);
        this.sheet = sheet;
    }

    @Override
    public final void onResult(Intent data) {
        // Results without a product extra are ignored, leaving both the activity and the sheet as
        // they are.
        if (data.getParcelableExtra("product") != null) {
            if (UiUtils.isActivityAlive(sheet.activity)) {
                // The two type checks are independent, so an activity that matches both types gets
                // both refreshes.
                if (sheet.activity instanceof BaseAddProductForInvoiceActivity) {
                    BaseAddProductForInvoiceActivity activity = (BaseAddProductForInvoiceActivity) sheet.activity;
                    activity.isSearching = false;
                    activity.scrollPosition = 0;
                    activity.loadRecentProducts(true, true);
                }
                if (sheet.activity instanceof AddStuffForInvoiceActivity) {
                    AddStuffForInvoiceActivity activity = (AddStuffForInvoiceActivity) sheet.activity;
                    activity.refreshItems();
                    activity.recentProductsRecycler.scrollToPosition(0);
                    activity.appBar.setExpanded(true, true);
                }
            }
            // Dismisses only while the dialog exists and is showing, so a sheet that is already
            // closed is left alone.
            if (sheet.getDialog() != null && sheet.getDialog().isShowing()) {
                sheet.dismiss();
            }
        }
    }
}
