/*
 * When a category is saved in the add-category sheet, shows the picker's loading state and reloads
 * the category list into that picker. CategoryLoadCallback clears the loading state when the
 * request ends.
 */
package app.bottomsheet;

import helpers.CategoriesRequest;
import app.launch.UiUtils;

public final class CategoryAddedListener implements AddProductCategoryBottomSheet.AddCategoryListener {

    public final CategoryPickerSheet sheet;

    public CategoryAddedListener(CategoryPickerSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onCategorySaved() {
        int i = CategoryPickerSheet.defaultId;
        CategoryPickerSheet sheet = this.sheet;
        UiUtils.setLoading(sheet.getView(), true);
        CategoriesRequest.load(sheet.activity, false, new CategoryLoadCallback(sheet));
    }
}
