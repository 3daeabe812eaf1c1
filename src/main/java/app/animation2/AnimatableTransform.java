/*
 * Groups the parts of an animated transform as nullable fields: anchor, position, scale, rotation,
 * opacity, start and end opacity, and skew with its angle. The no-argument constructor leaves
 * every part null, so code that reads a part must check it for null first.
 */
package app.animation2;

import android.graphics.PointF;

import h2.i_2;

public final class AnimatableTransform implements o2.b_2 {
    public final a1.c_2 anchorPoint;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableDimensionValue scale;
    public final AnimatableFloatValue rotation;
    public final AnimatableDimensionValue opacity;
    public final AnimatableFloatValue startOpacity;
    public final AnimatableFloatValue endOpacity;
    public final AnimatableFloatValue skew;
    public final AnimatableFloatValue skewAngle;

    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public AnimatableTransform(a1.c_2 anchorPoint, AnimatableValue<PointF, PointF> position, AnimatableDimensionValue scale, AnimatableFloatValue rotation, AnimatableDimensionValue opacity, AnimatableFloatValue startOpacity, AnimatableFloatValue endOpacity, AnimatableFloatValue skew, AnimatableFloatValue skewAngle) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    @Override
    public final j2.b_2 a(i_2 drawable, p2.b_2 layer) {
        return null;
    }
}
