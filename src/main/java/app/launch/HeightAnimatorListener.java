/*
 * Applies each animated integer as the height of one view, so an int ValueAnimator resizes the
 * layout frame by frame.
 */
package app.launch;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View targetView;

    public HeightAnimatorListener(FrameLayout layout) {
        this.targetView = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, such as those from ValueAnimator.ofInt; any
        // other type fails this cast.
        int value = (int) animation.getAnimatedValue();

        View target = targetView;
        ViewGroup.LayoutParams params = target.getLayoutParams();
        params.height = value;
        target.setLayoutParams(params);
    }
}
