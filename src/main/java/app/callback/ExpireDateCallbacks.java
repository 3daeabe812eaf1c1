package app.callback;

/**
 * Result of the expire-time picker (ExpireDateDialogController): the unlimited row was chosen, or
 * a limited value (days, hours and minutes, named year, month and day by the picker) was picked.
 */
public interface ExpireDateCallbacks {
    void onValueChanged();

    void onDateSelected(int year, int month, int day);

    // CropResultListener's name for a picked value.
    default void onCropChanged(int year, int month, int day) {
        onDateSelected(year, month, day);
    }
}
