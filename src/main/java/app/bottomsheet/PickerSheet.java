/*
 * Generic sheet of three number pickers. onViewCreated looks up the pickers and fills each through
 * setupPicker with its labels and a clamped preset: the first from getTitles, the second 0 to 59,
 * the extra 0 to 30. It then wires the confirm button, which checks isEmpty before calling
 * listener and dismissing. Subclasses change the first picker's range by overriding getTitles and
 * the zero rule by overriding isEmpty. setupPicker is static, so BaseTimeDialog reuses it.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartetia.android.R;

import app.launch.UiUtils;

/**
 * A sheet of up to three number pickers (hours, minutes and an extra one, days), preset from the
 * arguments "first", "second" and "extra". Confirming hands the three values to the listener
 * unless isEmpty(); subclasses give the first picker's labels and may hide the extra one.
 */
public class PickerSheet extends BaseBottomSheet {

    /**
     * The values passed are picker indexes, not label text.
     */
    public interface Listener {
        void onValuesPicked(int first, int second, int extra);
    }

    public NumberPicker firstPicker;
    public NumberPicker secondPicker;
    public NumberPicker extraPicker;
    public TextView extraTitle;
    public Listener listener;

    /**
     * Labels of the first picker, one per value from 0.
     */
    public String[] getTitles() {
        return UiUtils.numberLabels(24);
    }

    /**
     * Reads the picker fields, so it only works after onViewCreated has assigned them.
     */
    public boolean isEmpty() {
        return firstPicker.getValue() == 0 && secondPicker.getValue() == 0 && extraPicker.getValue() == 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.picker_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        firstPicker = view.findViewById(R.id.pk_first);
        secondPicker = view.findViewById(R.id.pk_second);
        extraPicker = view.findViewById(R.id.pk_extra);
        extraTitle = view.findViewById(R.id.txt_extra_title);
        Bundle args = getArguments();
        // Unlike BaseTimeDialog, the presets here are read with getInt under the keys first,
        // second and extra.
        setupPicker(firstPicker, getTitles(), args != null ? args.getInt("first") : 0);
        setupPicker(secondPicker, UiUtils.numberLabels(60), args != null ? args.getInt("second") : 0);
        setupPicker(extraPicker, UiUtils.numberLabels(31), args != null ? args.getInt("extra") : 0);
        UiUtils.setupConfirmButton(UiUtils.getString(R.string.confirm), getActivity(), view, R.drawable.ripple_primary_r10, new UiUtils.ConfirmCallback() {
            @Override
            public void onConfirm() {
                if (isEmpty()) {
                    UiUtils.showToast(getActivity(), UiUtils.getString(R.string.invoiceExpirationDateCanNotBeZeroError));
                } else {
                    listener.onValuesPicked(firstPicker.getValue(), secondPicker.getValue(), extraPicker.getValue());
                    dismiss();
                }
            }
        });
    }

    /**
     * Expects at least one label. The range becomes 0 to labels.length - 1 and the value is
     * clamped into it: with 24 labels, 30 becomes 23 and -1 becomes 0.
     */
    public static void setupPicker(NumberPicker picker, String[] labels, int value) {
        picker.setMinValue(0);
        // The maximum is taken from the label count, so the range and the displayed labels always
        // match in size.
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(Math.min(Math.max(value, 0), labels.length - 1));
    }
}
