/*
 * Builds a plain AlertDialog of three NumberPicker wheels from the stored settings each time
 * show() is called; the setters only store values and return the dialog for chaining.
 */
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;
import ir.hamsaa.persiandatepicker.util.PersianCalendarConstants;

/**
 * Stand-in for the Persian date picker library's dialog (no registry serves the library): a
 * plain dialog with year, month and day wheels of the Persian calendar between the minimum and
 * maximum year. The positive button hands the chosen day to the listener, the today button hands
 * on today, the negative one reports a dismissal.
 */
public class PersianDatePickerDialog {
    private final Context context;
    private String positiveButtonString = "OK";
    private String negativeButtonString = "Cancel";
    private String todayButtonString = "Today";
    private boolean todayButtonVisible;
    private int minYear = 1300;
    private int maxYear = 1450;
    private int actionTextColor;
    /**
     * titleColor, pickerTextColor, lineColor, titleType and showInBottomSheet are stored but never
     * read by show(), so unlike the library they leave the dialog's look and placement unchanged,
     * and it is never shown as a bottom sheet.
     */
    private int titleColor;
    private int pickerTextColor;
    private int lineColor;
    private boolean cancelable = true;
    private int titleType;
    private boolean showInBottomSheet;
    private PersianCalendar initDate = new PersianCalendar();
    private Listener listener;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public PersianDatePickerDialog setPositiveButtonString(String text) {
        positiveButtonString = text;
        return this;
    }

    public PersianDatePickerDialog setNegativeButton(String text) {
        negativeButtonString = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButton(String text) {
        todayButtonString = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButtonVisible(boolean visible) {
        todayButtonVisible = visible;
        return this;
    }

    public PersianDatePickerDialog setMinYear(int year) {
        minYear = year;
        return this;
    }

    public PersianDatePickerDialog setMaxYear(int year) {
        maxYear = year;
        return this;
    }

    public PersianDatePickerDialog setActionTextColor(int color) {
        actionTextColor = color;
        return this;
    }

    public PersianDatePickerDialog setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public PersianDatePickerDialog setPickerTextColor(int color) {
        pickerTextColor = color;
        return this;
    }

    public PersianDatePickerDialog setLineColor(int color) {
        lineColor = color;
        return this;
    }

    public PersianDatePickerDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public PersianDatePickerDialog setTitleType(int titleType) {
        this.titleType = titleType;
        return this;
    }

    public PersianDatePickerDialog setShowInBottomSheet(boolean showInBottomSheet) {
        this.showInBottomSheet = showInBottomSheet;
        return this;
    }

    public PersianDatePickerDialog setInitDate(PersianCalendar date) {
        initDate = date;
        return this;
    }

    public PersianDatePickerDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        NumberPicker year = new NumberPicker(context);
        NumberPicker month = new NumberPicker(context);
        NumberPicker day = new NumberPicker(context);
        year.setMinValue(minYear);
        year.setMaxValue(maxYear);
        year.setValue(Math.max(minYear, Math.min(maxYear, initDate.getPersianYear())));
        month.setMinValue(0);
        month.setMaxValue(11);
        month.setDisplayedValues(PersianCalendarConstants.persianMonthNames);
        month.setValue(initDate.getPersianMonth());
        day.setMinValue(1);
        NumberPicker.OnValueChangeListener lengthUpdater = (picker, oldValue, newValue) ->
                day.setMaxValue(PersianCalendar.daysInMonth(year.getValue(), month.getValue()));
        lengthUpdater.onValueChange(null, 0, 0);
        day.setValue(initDate.getPersianDay());
        year.setOnValueChangedListener(lengthUpdater);
        month.setOnValueChangedListener(lengthUpdater);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(year);
        wheels.addView(month);
        wheels.addView(day);

        // The dialog has no title row showing the chosen date, unlike the library's dialog, whose
        // title style titleType selects.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(wheels)
                .setCancelable(cancelable)
                .setPositiveButton(positiveButtonString, (dialog, which) -> {
                    if (listener != null) {
                        listener.onDateSelected(PersianCalendar.of(year.getValue(), month.getValue(), day.getValue()));
                    }
                })
                .setNegativeButton(negativeButtonString, (dialog, which) -> {
                    if (listener != null) {
                        listener.onDismissed();
                    }
                });
        if (todayButtonVisible) {
            builder.setNeutralButton(todayButtonString, (dialog, which) -> {
                if (listener != null) {
                    listener.onDateSelected(new PersianCalendar());
                }
            });
        }
        AlertDialog dialog = builder.show();
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            if (button != null && actionTextColor != 0) {
                button.setTextColor(actionTextColor);
            }
        }
    }
}
