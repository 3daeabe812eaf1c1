/*
 * Keyframe value whose kind picks the object that createKeyframes builds. Kinds 0 and 1 both build
 * k2.d and pass the kind through as its first argument. Any other kind builds m_2.
 */
package app.animation2;

import java.util.ArrayList;
import java.util.List;

import k2.m_2;

public final class AnimatableTypedValue extends BaseAnimatableValue {
    public final int kind;

    public AnimatableTypedValue(int kind, ArrayList list) {
        super(list, 0);
        this.kind = kind;
    }

    @Override
    public final k2.a_2 createKeyframes() {
        int kind = this.kind;
        Object values = this.values;
        switch (kind) {
            case 0:
                return new k2.d(0, (List) values);
            case 1:
                return new k2.d(1, (List) values);
            default:
                return new m_2((List) values);
        }
    }
}
