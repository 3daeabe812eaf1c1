/*
 * Holds a keyframe list, and its kind code picks which object createKeyframes builds from that
 * list: kind 0 builds k2.e_2 and any other kind builds j_2.
 */
package app.animation2;

import java.util.ArrayList;
import java.util.List;

import k2.j_2;

public final class AnimatableDimensionValue extends BaseAnimatableValue {
    public final int kind;

    public AnimatableDimensionValue(int kind, ArrayList list) {
        super(list, 0);
        this.kind = kind;
    }

    @Override
    public final k2.a_2 createKeyframes() {
        int kind = this.kind;
        Object values = this.values;
        switch (kind) {
            case 0:
                return new k2.e_2((List) values);
            default:
                return new j_2((List) values);
        }
    }
}
