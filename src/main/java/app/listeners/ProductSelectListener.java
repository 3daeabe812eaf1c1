/*
 * Carries a reference to the add-or-edit product screen for the description sheet and adds no
 * methods of its own.
 */
package app.listeners;

import app.bottomsheet.DescriptionSheet;

import com.gartetia.android.activities.BaseAddOrEditProductActivity;

public final class ProductSelectListener implements DescriptionSheet.DescriptionListener {

    public final BaseAddOrEditProductActivity activity;

    public ProductSelectListener(BaseAddOrEditProductActivity activity) {
        this.activity = activity;
    }
}
