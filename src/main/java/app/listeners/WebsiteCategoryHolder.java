/*
 * Category listener given to WebsiteCategoryAdapter; it holds the WebsiteCategoryActivity
 * reference and defines no callbacks of its own.
 */
package app.listeners;

import com.gartetia.android.activities.WebsiteCategoryActivity;

import app.ui.adapter.WebsiteCategoryAdapter;

public final class WebsiteCategoryHolder implements WebsiteCategoryAdapter.WebsiteCategoryListener {

    public final WebsiteCategoryActivity activity;

    public WebsiteCategoryHolder(WebsiteCategoryActivity activity) {
        this.activity = activity;
    }

}
