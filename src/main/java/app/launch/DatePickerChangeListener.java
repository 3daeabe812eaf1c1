package app.launch;

import android.widget.TextView;

public final class DatePickerChangeListener implements ir.hamsaa.persiandatepicker.a_2 {
    public final DatePickerHelper helper;
    public final boolean useTextFormat;
    public final TextView targetView;

    public DatePickerChangeListener(DatePickerHelper helper, TextView view) {
        this.helper = helper;
        // useTextFormat is always false, so the numeric branch below is the one that runs.
        this.useTextFormat = false;
        this.targetView = view;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(z7.a_2 date) {
        DatePickerHelper h = helper;
        if (useTextFormat) {
            targetView.setText(date.b + "/" + z7.b_2.a[date.c] + "/" + date.d);
        } else {
            // Prints date.b/(date.c + 1)/date.d, e.g. fields 5, 2 and 9 give "5/3/9".
            targetView.setText(date.b + "/" + (date.c + 1) + "/" + date.d);
        }
        h.year = date.d;
        h.month = date.c + 1;
        h.day = date.b;
        // setTimeMillis recomputes year, month and day from the timestamp, replacing the values
        // set just above.
        h.setTimeMillis(date.getTimeInMillis());
        DatePickerHelper.OnDateChangedListener listener = h.dateChangedListener;
        if (listener != null) {
            listener.onDateChanged(AppUtils.padNumber(date.d), AppUtils.padNumber(date.c + 1), date.b);
        }
    }
}
