/*
 * Adds no state or behaviour: construction passes the activity and listener straight to
 * ExpireTime.
 */
package app.launch;

import androidx.fragment.app.FragmentActivity;

import app.ui.DateTimePickerListener;

/**
 * The deadline listener's name for ExpireTime.
 */
public class DatePickerModel extends ExpireTime {

    public DatePickerModel(FragmentActivity activity, DateTimePickerListener listener) {
        super(activity, listener);
    }
}
