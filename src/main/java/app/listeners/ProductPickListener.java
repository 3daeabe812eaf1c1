/*
 * Carries a reference to the add-or-edit product screen for the category picker sheet and adds no
 * methods of its own.
 */
package app.listeners;

import app.bottomsheet.CategoryPickerSheet;

import com.gartetia.android.activities.BaseAddOrEditProductActivity;

public final class ProductPickListener implements CategoryPickerSheet.CategoryListener {

    public final BaseAddOrEditProductActivity activity;

    public ProductPickListener(BaseAddOrEditProductActivity activity) {
        this.activity = activity;
    }
}
