/*
 * Expiry duration bottom sheet: onViewCreated looks up the three pickers in picker_bottom_sheet,
 * fills and clamps them through PickerSheet.setupPicker, then wires the confirm and secondary
 * buttons. Both buttons end in a call on listener followed by dismiss, so listener has to be set
 * before the sheet is shown.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartetia.android.R;

import app.callbacks.DateSelectionListener;
import app.launch.UiUtils;

/**
 * Days, hours and minutes pickers of an expire time, preset from the arguments "days", "hour" and
 * "minute" (FragmentLauncher.createDurationArgs). The primary button hands the values to
 * listener.onDateSelected unless all are zero; the secondary one cancels.
 */
public class BaseTimeDialog extends BaseBottomSheet {

    /**
     * Set by the caller before showing; both click handlers call it without a check.
     */
    public DateSelectionListener listener;
    public NumberPicker daysPicker;
    public NumberPicker hoursPicker;
    public NumberPicker minutesPicker;
    public View secondaryButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.picker_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout's ids are shared with PickerSheet; here pk_first holds hours, pk_second
        // minutes and pk_extra days.
        hoursPicker = view.findViewById(R.id.pk_first);
        minutesPicker = view.findViewById(R.id.pk_second);
        daysPicker = view.findViewById(R.id.pk_extra);
        secondaryButton = view.findViewById(R.id.txt_secondary);
        // PickerSheet never touches this view; this sheet makes it visible itself to offer
        // cancelling.
        secondaryButton.setVisibility(View.VISIBLE);
        Bundle args = getArguments();
        // Presets are read as longs and cast to int; a missing key gives 0. setupPicker then
        // clamps each value into its range (hours 0 to 23, minutes 0 to 59, days 0 to 30), so an
        // hour of 30 shows as 23.
        PickerSheet.setupPicker(hoursPicker, UiUtils.numberLabels(24), args != null ? (int) args.getLong("hour") : 0);
        PickerSheet.setupPicker(minutesPicker, UiUtils.numberLabels(60), args != null ? (int) args.getLong("minute") : 0);
        PickerSheet.setupPicker(daysPicker, UiUtils.numberLabels(31), args != null ? (int) args.getLong("days") : 0);
        UiUtils.setupConfirmButton(UiUtils.getString(R.string.confirm), getActivity(), view, R.drawable.ripple_primary_r10, new UiUtils.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // For example, 0 days, 0 hours, 5 minutes passes, while all zero shows the toast
                // and leaves the sheet open.
                if (daysPicker.getValue() == 0 && hoursPicker.getValue() == 0 && minutesPicker.getValue() == 0) {
                    UiUtils.showToast(getActivity(), UiUtils.getString(R.string.invoiceExpirationDateCanNotBeZeroError));
                } else {
                    // The values go out as days, hours, minutes in the year, month, day slots of
                    // onDateSelected, and the sheet closes only after the listener returns.
                    listener.onDateSelected(daysPicker.getValue(), hoursPicker.getValue(), minutesPicker.getValue());
                    dismiss();
                }
            }
        });
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
                dismiss();
            }
        });
    }
}
