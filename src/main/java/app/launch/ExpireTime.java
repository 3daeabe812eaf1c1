package app.launch;

import androidx.fragment.app.FragmentActivity;

import app.ui.DateTimePickerListener;

/**
 * The chosen payment deadline of website invoices (days, hours, minutes) and who hears a new one.
 */
public class ExpireTime {
    public final FragmentActivity activity;
    public final DateTimePickerListener listener;
    public int days;
    public int hours;
    public int minutes;

    public ExpireTime(FragmentActivity activity, DateTimePickerListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
