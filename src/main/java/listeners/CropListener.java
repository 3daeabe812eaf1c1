package listeners;

import app.callbacks.DateSelectionListener;

/**
 * The expire-time dialog's listener (DateSelectionListener) under the names of CropResultListener:
 * a picked value arrives as onCropChanged, and onClear stands beside cancel and dismiss.
 */
public interface CropListener extends DateSelectionListener {
    void onClear();

    @Override
    void onCropChanged(int year, int month, int day);

    @Override
    default void onDateSelected(int year, int month, int day) {
        onCropChanged(year, month, day);
    }

    @Override
    default void onOpen() {
    }
}
