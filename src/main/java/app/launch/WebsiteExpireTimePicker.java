package app.launch;

import androidx.fragment.app.FragmentActivity;

import app.ui.DateTimePickerListener;

/**
 * The payment deadline screen's picker state (ExpireTime).
 */
public class WebsiteExpireTimePicker extends DatePickerModel {

    public WebsiteExpireTimePicker(FragmentActivity activity, DateTimePickerListener listener) {
        super(activity, listener);
    }
}
