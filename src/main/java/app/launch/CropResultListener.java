/*
 * Stores a date chosen through a crop callback on a PendingDatePickerState and passes it on;
 * clear, dismiss and cancel do nothing.
 */
package app.launch;

import listeners.CropListener;

public final class CropResultListener implements CropListener {
    public final PendingDatePickerState owner;

    public CropResultListener(PendingDatePickerState outer) {
        owner = outer;
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onCropChanged(int year, int month, int day) {
        // The owner's fields are set before its listener is called, so the listener already sees
        // fromNow set and unlimited cleared.
        owner.fromNow = true;
        owner.year = year;
        owner.month = month;
        owner.day = day;
        owner.unlimited = false;
        owner.listener.onCropChanged(year, month, day);
    }
}
