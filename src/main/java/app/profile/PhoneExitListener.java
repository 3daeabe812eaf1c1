package app.profile;

import com.gartetia.android.activities.editManagerProfile.EditManagerPhoneNumberActivity;

import listeners.ExitConfirmListener;

/**
 * Leave-without-saving answer of the manager's phone screen: leaving closes it, staying keeps it.
 */
public final class PhoneExitListener extends ExitConfirmListener {

    public PhoneExitListener(EditManagerPhoneNumberActivity activity) {
        super(activity);
    }
}
