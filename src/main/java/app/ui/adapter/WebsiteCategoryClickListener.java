/*
 * Opens the category editor for the tapped category, and does nothing when the adapter has no
 * listener. A listener that is present is expected to be a WebsiteCategoryHolder, whose activity's
 * showCategoryEditor receives the category.
 */
package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.ProductCategory;

import app.listeners.WebsiteCategoryHolder;

public final class WebsiteCategoryClickListener implements View.OnClickListener {

    public final WebsiteCategoryAdapter owner;
    public final ProductCategory category;


    public WebsiteCategoryClickListener(WebsiteCategoryAdapter owner, ProductCategory category) {
        this.owner = owner;
        this.category = category;
    }


    @Override
    public final void onClick(View v) {

        if (owner.listener != null) {
            ((WebsiteCategoryHolder) owner.listener)
                .activity.showCategoryEditor(category);
        }
    }
}
