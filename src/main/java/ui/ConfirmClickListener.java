package ui;

import android.app.Activity;
import android.content.Intent;

import com.gartetia.android.activities.SelectProductsBulkPriceActivity;

import app.launch.UiUtils;

/** The confirm action hands the selected product models back ("selectedProductModels") and closes the list. */
public final class ConfirmClickListener implements UiUtils.ButtonAction {

    public final SelectProductsBulkPriceActivity activity;

    public ConfirmClickListener(SelectProductsBulkPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("selectedProductModels", activity.selectedProducts));
        activity.finish();
    }
}
