/*
 * Adds to ExpireDateDialogController a check for whether no expiry has been chosen, with a
 * constructor for each callback type.
 */
package app.launch;

import androidx.fragment.app.FragmentActivity;

import app.callback.ExpireDateCallbacks;
import app.callbacks.DateSelectionListener;

public final class PendingDatePickerState extends ExpireDateDialogController {
    public PendingDatePickerState(FragmentActivity activity, DateSelectionListener listener) {
        super(activity, listener);
    }

    public PendingDatePickerState(FragmentActivity activity, ExpireDateCallbacks listener) {
        super(activity, listener);
    }

    /**
     * Returns true only when the state is not unlimited and year, month and day are all still 0.
     */
    public boolean isPristine() {
        return !unlimited && month == 0 && year == 0 && day == 0;
    }
}
