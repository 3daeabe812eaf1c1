/*
 * Builds a PointF animation from two separate float animations, one for each axis.
 */
package app.animation2;

import android.graphics.PointF;

import java.util.List;

import k2.l_2;

public final class AnimatableSplitPathValue implements AnimatableValue<PointF, PointF> {
    public final AnimatableFloatValue xValue;
    public final AnimatableFloatValue yValue;

    public AnimatableSplitPathValue(AnimatableFloatValue xValue, AnimatableFloatValue yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public final k2.a_2<PointF, PointF> createKeyframes() {
        // Each axis creates its own keyframe object. The casts to k2.c_2 below hold because
        // AnimatableFloatValue.createKeyframes always returns that type.
        k2.a_2<Float, Float> xKeyframes = xValue.createKeyframes();
        k2.a_2<Float, Float> yKeyframes = yValue.createKeyframes();

        return new l_2((k2.c_2) xKeyframes, (k2.c_2) yKeyframes);
    }

    @Override
    public final List<u2.a_2<PointF>> getKeyframes() {
        // The point keeps no keyframe list of its own, because each axis holds one, so callers
        // must use createKeyframes instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        // Static only when neither axis changes.
        return xValue.isStatic() && yValue.isStatic();
    }
}
