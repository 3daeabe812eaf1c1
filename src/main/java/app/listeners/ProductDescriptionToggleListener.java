/*
 * Keeps the product screen's show-more control in step with whether the description is expanded.
 * It swaps the label between the close and showMore strings and turns the arrow icon.
 */
package app.listeners;

import at.blogc.android.views.ExpandableTextView;

import com.gartetia.android.R;
import com.gartetia.android.activities.BaseShowProductActivity;
import app.launch.UiUtils;

/**
 * Updates the show-more label and arrow when a product description expands or collapses.
 */
public final class ProductDescriptionToggleListener implements ExpandableTextView.OnExpandListener {

    public final BaseShowProductActivity activity;

    public ProductDescriptionToggleListener(BaseShowProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onExpand(ExpandableTextView view) {
        BaseShowProductActivity activity = this.activity;
        activity.showAllDescView.setText(UiUtils.getString(R.string.close));
        // Expanding sets the arrow to 90 degrees and collapsing sets it to 270. The two are a half
        // turn apart, so the arrow flips direction between the two states.
        activity.showAllDescIcon.setRotation(90.0F);
    }

    @Override
    public final void onCollapse(ExpandableTextView view) {
        BaseShowProductActivity activity = this.activity;
        activity.showAllDescIcon.setRotation(270.0F);
        activity.showAllDescView.setText(UiUtils.getString(R.string.showMore));
    }
}
