package app.bottomsheet;

import android.widget.NumberPicker;

/**
 * Value changes of the sale-time pickers. The sheet's confirm button reads both pickers itself,
 * so a change needs no handling until then.
 */
public final class SaleTimePickerListener implements NumberPicker.OnValueChangeListener {

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    }
}
