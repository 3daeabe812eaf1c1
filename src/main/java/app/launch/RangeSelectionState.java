/*
 * Binds ExpireDateDialogController to a GeneralSettingListener and adds no behavior of its own.
 */
package app.launch;

import androidx.fragment.app.FragmentActivity;

import app.listeners.GeneralSettingListener;

public final class RangeSelectionState extends ExpireDateDialogController {
    public RangeSelectionState(FragmentActivity activity, GeneralSettingListener listener) {
        super(activity, listener);
    }
}
