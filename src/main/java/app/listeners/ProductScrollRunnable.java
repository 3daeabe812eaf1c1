/*
 * Smooth-scrolls the product form's NestedScrollView to an absolute position: back to 0
 * horizontally and to targetY vertically.
 */
package app.listeners;

import androidx.core.widget.NestedScrollView;

import com.gartetia.android.activities.BaseAddOrEditProductActivity;

public final class ProductScrollRunnable implements Runnable {

    public final BaseAddOrEditProductActivity activity;
    public final int targetY;

    public ProductScrollRunnable(BaseAddOrEditProductActivity activity, int targetY) {
        this.activity = activity;
        this.targetY = targetY;
    }

    @Override
    public final void run() {
        NestedScrollView nestedScrollView = activity.scrollView;
        // smoothScrollBy takes offsets, so each one is the target minus the current position; for
        // example, at scrollY 300 with targetY 120 it scrolls by -180.
        final int leftDelta = 0 - nestedScrollView.getScrollX();
        final int topDelta = targetY - nestedScrollView.getScrollY();
        nestedScrollView.smoothScrollBy(leftDelta, topDelta);
    }

}
