/*
 * Receives the result of the category request for a CategoryPickerSheet. Every outcome hides the
 * sheet's loading indicator, and an error with code 403 also dismisses the sheet. A success
 * replaces the sheet's category list and re-marks the categories chosen earlier.
 */
package app.bottomsheet;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.launch.UiUtils;

import com.gartetia.android.model.ProductCategory;
import com.gartetia.android.model.ProductCategoryList;

public final class CategoryLoadCallback implements ApiCallback {
    public final CategoryPickerSheet sheet;

    public CategoryLoadCallback(CategoryPickerSheet categoryPickerSheet) {
        this.sheet = categoryPickerSheet;
    }

    @Override
    public final void onFailure() {
        CategoryPickerSheet categoryPickerSheet = this.sheet;
        UiUtils.setLoading(categoryPickerSheet.getView(), false);
    }

    @Override
    public final void onError(int code, String message) {
        CategoryPickerSheet categoryPickerSheet = this.sheet;
        UiUtils.setLoading(categoryPickerSheet.getView(), false);
        // Only code 403 closes the sheet; other error codes leave it open with its current list.
        if (code == 403) {
            categoryPickerSheet.dismiss();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ProductCategoryList productCategoryList = (ProductCategoryList) obj;
        ArrayList<ProductCategory> categories = productCategoryList.getCategories();
        int i = CategoryPickerSheet.defaultId;
        CategoryPickerSheet categoryPickerSheet = this.sheet;
        // Skips the list update when the sheet no longer has a dialog, but still falls through to
        // clear the loading state below.
        if (categoryPickerSheet.getDialog() != null) {
            categoryPickerSheet.categories.clear();
            categoryPickerSheet.categories.addAll(categories);
            categoryPickerSheet.adapter.notifyDataSetChanged();
            if (UiUtils.isNotEmpty(categoryPickerSheet.getSelectedCategories())) {
                // mark the previously selected categories
                for (int selectedIndex = 0; selectedIndex < categoryPickerSheet.getSelectedCategories().size(); selectedIndex++) {
                    ProductCategory selectedCategory = categoryPickerSheet.getSelectedCategories().get(selectedIndex);
                    for (int categoryIndex = 0; categoryIndex < categoryPickerSheet.categories.size(); categoryIndex++) {
                        ProductCategory productCategory = categoryPickerSheet.categories.get(categoryIndex);
                        // Matching is by id against the items passed in as lastSelectedItems. For
                        // example, selected ids 3 and 7 set featured on the loaded categories with
                        // ids 3 and 7, and a selected id missing from the new list marks nothing.
                        if (productCategory.getId() == selectedCategory.getId()) {
                            productCategory.featured = true;
                        }
                    }
                }
                // Second refresh so the adapter redraws the featured flags set in the loop.
                categoryPickerSheet.adapter.notifyDataSetChanged();
            }
        }
        UiUtils.setLoading(categoryPickerSheet.getView(), false);
    }
}
