/*
 * Bridges the add-category bottom sheet to a ResultCallback, so that a saved category is passed on
 * to whoever asked for it.
 */
package app.launch;

import app.bottomsheet.AddProductCategoryBottomSheet;
import callbacks.ResultCallback;

import com.gartetia.android.activities.WebsiteCategoryActivity;
import com.gartetia.android.model.ProductCategory;

public final class CategoryCallback implements AddProductCategoryBottomSheet.AddCategoryListener {
    public final ResultCallback callback;
    public final ProductCategory category;

    public CategoryCallback(ResultCallback activity, ProductCategory productCategory) {
        this.callback = activity;
        this.category = productCategory;
    }

    @Override
    public final void onCategorySaved() {
        // The category sent is the one given to the constructor, because onCategorySaved itself
        // carries no argument.
        this.callback.onResult(this.category);
    }
}
