/*
 * Wraps a keyframe list and picks the keyframe object by kind: 0 builds k2.b_2 and every other
 * kind builds k_2. Static checks and toString come from the base class.
 */
package app.animation2;

import java.util.ArrayList;
import java.util.List;

import k2.k_2;

public final class AnimatableIntegerValue extends BaseAnimatableValue {
    public final int kind;

    public AnimatableIntegerValue(int kind, ArrayList list) {
        super(list, 0);
        this.kind = kind;
    }

    @Override
    public final k2.a_2 createKeyframes() {
        int kind = this.kind;
        Object values = this.values;
        switch (kind) {
            case 0:
                return new k2.b_2((List) values);
            default:
                return new k_2((List) values);
        }
    }
}
