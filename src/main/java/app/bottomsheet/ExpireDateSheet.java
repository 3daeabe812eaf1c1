/*
 * Bottom sheet for choosing an expiry duration as days, hours and minutes with three
 * NumberPickers. Each picker is set up from a label array and a starting value. The
 * isUserChoosingExpireDate flag decides whether that value comes from the arguments or defaults to
 * 1. The summary text is filled once from the same values. Confirm passes the three picker values
 * to the listener and closes, unless all three are zero.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;

import app.callbacks.ExpireDateListener;
import app.launch.UiUtils;

public class ExpireDateSheet extends BaseBottomSheet {
    
    public NumberPicker dayPicker;
    public NumberPicker hourPicker;
    public NumberPicker minutePicker;
    public TextView expireAtText;
    public FragmentActivity activity;
    public ExpireDateListener listener;
    public FrameLayout dayPickerParent;
    
    /**
     * Confirm uses this to reject a duration of zero days, zero hours and zero minutes.
     */
    public boolean isAllZero() { 
        return (this.dayPicker.getValue() == 0 && this.hourPicker.getValue() == 0 && minutePicker.getValue() == 0); 
    }

    /**
     * Runs on every picker change. It does nothing here, so the summary text keeps the value set
     * in onViewCreated unless a subclass overrides this.
     */
    public void onPickerChanged() {  }

    /**
     * Overridable so a subclass can supply different hour labels; the number of labels sets the
     * hour picker's range.
     */
    public String[] getHourLabels() {
        return UiUtils.numberLabels(24);
    }

    public final void showExpireDate(long days, long hours, long minutes) {
        Bundle extras = getArguments();
        // lastTimeSelected is 0 when there are no arguments. It is passed together with the three
        // duration parts to UiUtils.expireAtText.
        long value = extras != null ? extras.getLong("lastTimeSelected") : 0;
        String s = UiUtils.expireAtText(value, false, days, hours, minutes);
        this.expireAtText.setText(s);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.expire_date_bottom_sheet, container, false);
        return view;
    }

    public final void setupPicker(NumberPicker pk, String[] values, long defaultValue) {
        pk.setMinValue(0);
        // The picker values are indexes into values, so the range runs from 0 to length minus one;
        // for example, 60 labels give 0 to 59.
        pk.setMaxValue(values.length - 1);
        pk.setDisplayedValues(values);
        Bundle args = getArguments();
        boolean choosing = args != null ? args.getBoolean("isUserChoosingExpireDate") : false;
        // When the user is choosing, the saved value is cast to int and used. Otherwise every
        // picker starts at 1, which matches the 1/1/1 summary built in onViewCreated.
        if (choosing) {
            pk.setValue((int) defaultValue);
        } else {
            pk.setValue(1);
        }
        pk.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
                onPickerChanged();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long days;
        long hours;
        long minutes;
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        dayPickerParent = view.findViewById(R.id.frm_dayPickerParent);
        minutePicker = view.findViewById(R.id.pk_minute);
        hourPicker = view.findViewById(R.id.pk_hour);
        dayPicker = view.findViewById(R.id.pk_day);
        expireAtText = view.findViewById(R.id.txt_expire_at);
        UiUtils.ConfirmCallback confirmCallback = new UiUtils.ConfirmCallback() {  
            @Override
            public void onConfirm() {
                if (isAllZero()) {
                    String text = UiUtils.getString(R.string.invoiceExpirationDateCanNotBeZeroError);
                    UiUtils.showToast(activity, text);
                } else 
                {
                    // Sends the raw picker values, which are label indexes, to the listener, then
                    // closes the sheet.
                    listener.onExpireDateSelected(dayPicker.getValue(), hourPicker.getValue(), minutePicker.getValue());
                    dismiss();
                }
            }
        };
        UiUtils.setupConfirmButton(UiUtils.getString(R.string.confirm), activity, view, R.drawable.ripple_primary_r10, confirmCallback);
        
        String[] values;
        NumberPicker pk;
        // day picker
        pk = dayPicker;
        values = UiUtils.numberLabels(31);
        Bundle dayArgs = getArguments();
        // The argument keys are days, hour and minute; getLong returns 0 for a key the caller did
        // not write.
        long value = dayArgs != null ? dayArgs.getLong("days") : 0;
        setupPicker(pk, values, value);

        // hour picker
        pk = hourPicker;
        values = getHourLabels();
        Bundle hourArgs = getArguments();
        value = hourArgs != null ? hourArgs.getLong("hour") : 0;
        setupPicker(pk, values, value);

        // minute picker
        pk = minutePicker;
        values = UiUtils.numberLabels(60);
        Bundle minuteArgs = getArguments();
        value = minuteArgs != null ? minuteArgs.getLong("minute") : 0;
        setupPicker(pk, values, value);

        Bundle extras = getArguments();
        boolean choosing = extras != null ? extras.getBoolean("isUserChoosingExpireDate") : false;
        // Repeats the choice made in setupPicker, so the summary matches the pickers' starting
        // values.
        if (choosing) {
            Bundle dayExtra = getArguments();
            days = dayExtra != null ? dayExtra.getLong("days") : 0L;
            Bundle hourExtra = getArguments();
            hours = hourExtra != null ? hourExtra.getLong("hour") : 0L;
            Bundle minuteExtra = getArguments();
            minutes = minuteExtra != null ? minuteExtra.getLong("minute") : 0L;
        } else {
            days = 1;
            hours = 1;
            minutes = 1;
        }
        showExpireDate(days, hours, minutes);
    }
}
