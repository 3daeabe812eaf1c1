/*
 * Copies one view's current width into a LayoutParams object and asks another view to lay out
 * again.
 */
package app.launch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class WidthSyncRunnable implements Runnable {
    public final ViewGroup.LayoutParams params;
    public final View sourceView;
    public final View targetView;
    public WidthSyncRunnable(ViewGroup.LayoutParams layoutParams, FrameLayout frameLayout, TextView textView) {
        this.params = layoutParams;
        this.sourceView = frameLayout;
        this.targetView = textView;
    }

    @Override
    public final void run() {
        // getWidth is 0 before the source view's first layout, so running earlier sets a width of
        // 0.
        int width = sourceView.getWidth();
        params.width = width;
        targetView.requestLayout();
    }
}
