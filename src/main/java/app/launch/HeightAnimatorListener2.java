/*
 * Drives a view's height from an integer ValueAnimator: on every frame it writes the animated
 * value into the layout params and reapplies them, so the view is laid out again.
 */
package app.launch;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class HeightAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public HeightAnimatorListener2(ViewGroup viewGroup) {
        this.view = viewGroup;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does, or this cast
        // fails.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        View view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = intValue;
        view.setLayoutParams(layoutParams);
    }
}
