package app.bottomsheet;

import android.widget.NumberPicker;

import app.launch.SaleTime;
import app.launch.UiUtils;

import com.gartetia.android.activities.SpecialSaleSettingActivity;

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
        SaleTime savedTime = new SaleTime();
        SpecialSaleTimeBottomSheet sheet = owner;
        NumberPicker numberPicker = sheet.hourPicker;
        int hour = numberPicker.getValue();
        numberPicker = sheet.minutesPicker;
        int minutes = numberPicker.getValue();
        savedTime.minute = minutes;
        savedTime.hour = hour;

        // The listener must be a SpecialSaleSettingActivity.SaleTimeCallback, or the cast below
        // throws.
        SpecialSaleTimeBottomSheet.SpecialSaleTimeListener listener = sheet.listener;

        SpecialSaleSettingActivity.SaleTimeCallback listener2 = (SpecialSaleSettingActivity.SaleTimeCallback) listener;
        int value1 = savedTime.hour;
        int value2 = savedTime.minute;

        String saleTime = savedTime.format();
        listener2.textView.setText(saleTime);
        // The callback's SaleTime is updated in place, so the activity sees the new values without
        // a separate notification.
        SaleTime savedTime2 = listener2.savedTime;
        savedTime2.minute = value2;
        savedTime2.hour = value1;

        sheet.dismiss();

    }
}
