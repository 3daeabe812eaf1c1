package app.bottomsheet;

import app.launch.UiUtils;

/**
 * Confirm button of the sale-time sheet. It reads both pickers, shows the formatted time and
 * stores the hour and minute in the activity's SaleTime.
 */
public final class SpecialSaleSettingConfirm implements UiUtils.ButtonClickListener {

    public final SpecialSaleTimeBottomSheet owner;

    public SpecialSaleSettingConfirm(SpecialSaleTimeBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        SpecialSaleTimeBottomSheet sheet = owner;
        int hour = sheet.hourPicker.getValue();
        int minutes = sheet.minutesPicker.getValue();
        // The screen shows the time and keeps the hour and minute for saving.
        sheet.listener.onTimeSelected(hour, minutes);
        sheet.dismiss();
    }
}
