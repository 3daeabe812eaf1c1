/*
 * Value-change listener for a NumberPicker that ignores every change, so setting it gives a picker
 * a listener with no effect.
 */
package app.bottomsheet;

import android.widget.NumberPicker;

public final class NoOpValueChangeListener implements NumberPicker.OnValueChangeListener {

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
    }

}
