/*
 * Float animated value. The no-argument form wraps a single 0.0 keyframe, the list form takes the
 * given keyframes, and both feed k2.c_2.
 */
package app.animation2;

import java.util.ArrayList;
import java.util.List;

public final class AnimatableFloatValue extends BaseAnimatableValue {
    public AnimatableFloatValue() {
        super(Float.valueOf(0.0f));
    }

    public AnimatableFloatValue(ArrayList list) {
        super(list, 0);
    }

    @Override
    public final k2.a_2<Float, Float> createKeyframes() {
        return new k2.c_2((List) values);
    }
}
