/*
 * Shared base for keyframe-list values. It stores the keyframes as an untyped object together with
 * a mode, hands them out directly, and reports whether they stay constant.
 */
package app.animation2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class BaseAnimatableValue implements AnimatableValue {
    /**
     * getKeyframes and isStatic cast this to List whatever the mode, so it must hold a List.
     */
    public final Object values;
    public int mode;

    public BaseAnimatableValue(Object values, int mode) {
        this.mode = mode;
        this.values = values;
    }

    public BaseAnimatableValue(Float f) {
        // Wraps the float as the only keyframe. isStatic treats it as static when that keyframe's
        // c() returns true.
        this(Collections.singletonList(new u2.a_2(f)), 0);
        mode = 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Mode 0 prints "values=[...]", or an empty string when the list is empty. Any other mode
        // falls back to Object.toString.
        switch (mode) {
            case 0:
                List values = (List) this.values;
                if (!values.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(values.toArray()));
                    break;
                }
                break;
            default:
                return super.toString();
        }
        return sb.toString();
    }

    @Override
    public final List getKeyframes() {
        return (List) values;
    }

    @Override
    public final boolean isStatic() {
        Object obj = values;

        // An empty list counts as static. A list of one counts as static when that keyframe's c()
        // is true. Two or more keyframes are never static.
        if (((List) obj).isEmpty() || (((List) obj).size() == 1 && ((u2.a_2) ((List) obj).get(0)).c())) {
            return true;
        }

        return false;
    }
}
