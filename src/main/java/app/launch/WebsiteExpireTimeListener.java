package app.launch;

import app.bottomsheet.PickerSheet;

/**
 * Takes the payment deadline sheet's values into the picker and tells the picker's listener.
 */
public final class WebsiteExpireTimeListener implements PickerSheet.Listener {
    public final ExpireTime picker;

    public WebsiteExpireTimeListener(ExpireTime picker) {
        this.picker = picker;
    }

    @Override
    public void onValuesPicked(int first, int second, int extra) {
        picker.hours = first;
        picker.minutes = second;
        picker.days = extra;
        picker.listener.onDateTimeSet(picker.days, picker.hours, picker.minutes);
    }
}
