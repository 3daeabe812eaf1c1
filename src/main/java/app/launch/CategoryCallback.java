package app.launch;

import app.bottomsheet.OptionsSheet;
import app.listeners.CategoryListener;

import com.gartetia.android.activities.WebsiteCategoryActivity;
import com.gartetia.android.model.ProductCategory;

/**
 * On confirm, hands the category captured at construction to the handler, which is held as a
 * CategoryListener.
 */
public final class CategoryCallback implements OptionsSheet.Listener {
    public final CategoryListener callback;
    public final ProductCategory category;

    public CategoryCallback(WebsiteCategoryActivity.CategoryHandler activity, ProductCategory productCategory) {
        this.callback = activity;
        this.category = productCategory;
    }

    @Override
    public final void onConfirm() {
        this.callback.onCategorySelected(this.category);
    }
}
