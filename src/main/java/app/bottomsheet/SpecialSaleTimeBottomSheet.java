/*
 * Bottom sheet for choosing a special-sale time with hour and minute pickers. Its title comes from
 * the "toolbarTitle" argument, and its confirm button is handled by SpecialSaleSettingConfirm. The
 * pickers are set up only when a "specialSaleTime" argument is present, and they start at that
 * argument's hour and minute.
 */
package app.bottomsheet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;

import app.launch.SpecialSaleTime;
import app.launch.UiUtils;

@SuppressLint("NonConstantResourceId")
public class SpecialSaleTimeBottomSheet extends BaseBottomSheet {


    public View rootView;
    /**
     * Without the time argument they keep NumberPicker's default settings, since they are set up
     * only inside the null check.
     */
    public NumberPicker hourPicker, minutesPicker;
    public FragmentActivity activity;
    public SpecialSaleTimeListener listener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.select_special_sale_time_bottom_sheet, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        hourPicker = (NumberPicker) rootView.findViewById(R.id.num_pk_hour);
        minutesPicker = (NumberPicker) rootView.findViewById(R.id.num_pk_minutes);
        // A missing argument bundle gives an empty title.
        UiUtils.setupDialogTitle(getDialog(), view, getArguments() != null ? getArguments().getString("toolbarTitle") : "");

        String confirmTitle = UiUtils.getString(R.string.confirm);
        UiUtils.setupConfirmButton(confirmTitle, activity, rootView, R.drawable.ripple_primary_r10, new SpecialSaleSettingConfirm(this));

        SpecialSaleTime specialSaleTime = getArguments() != null ? getArguments().getParcelable("specialSaleTime") : null;
        if (specialSaleTime != null) {
            String[] minuteValues = UiUtils.numberLabels(60);
            minutesPicker.setMinValue(0);
            // The range of 0 to 59 is set before the 60 labels, so the label count matches max
            // minus min plus one, as NumberPicker requires.
            minutesPicker.setMaxValue(minuteValues.length - 1);
            minutesPicker.setDisplayedValues(minuteValues);
            minutesPicker.setValue((int) specialSaleTime.minute);
            minutesPicker.setOnValueChangedListener(new SaleTimePickerListener());

            String[] hourValues = UiUtils.numberLabels(24);
            hourPicker.setMinValue(0);
            // Hours use 24 labels for the values 0 to 23.
            hourPicker.setMaxValue(hourValues.length - 1);
            hourPicker.setDisplayedValues(hourValues);
            hourPicker.setValue((int) specialSaleTime.hour);
            hourPicker.setOnValueChangedListener(new SaleTimePickerListener());

        }

    }

    /**
     * Callback that receives the chosen hour and minute as ints.
     */
    public interface SpecialSaleTimeListener {
        void onTimeSelected(int hour, int minute);
    }
}
