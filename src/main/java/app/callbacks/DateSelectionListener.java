package app.callbacks;

import app.callback.ExpireDateCallbacks;

/**
 * Listener of the expire-time pickers and their time dialog: opening, cancelling, dismissing and a
 * picked value (days, hours and minutes, named year, month and day).
 */
public interface DateSelectionListener extends ExpireDateCallbacks, ExpireDateListener {
    void onOpen();

    void onCancel();

    void onDismiss();

    @Override
    default void onValueChanged() {
    }

    @Override
    default void onExpireDateSelected(int days, int hours, int minutes) {
        onDateSelected(days, hours, minutes);
    }
}
