/*
 * Offline toggle for the card-to-card screen. Turning it off always unchecks the switch and clears
 * the activity's offlineEnabled flag. Turning it on is accepted only when validateInputs passes;
 * otherwise setChecked is not called and a toast says all fields must be completed.
 */
package app.listeners;

import android.view.View;

import app.launch.ToggleSwitchListener;
import app.launch.UiUtils;
import com.gartetia.android.R;
import com.gartetia.android.activities.CardToCardActivity;

public final class CardToCardSwitchListener extends ToggleSwitchListener {
    public final CardToCardActivity activity;

    public CardToCardSwitchListener(CardToCardActivity activity, CardToCardActivity activity1,
                                    View switchView) {
        // The second activity argument goes to the base switch listener, while the first is the
        // one whose offlineEnabled flag and inputs this class uses.
        super(switchView, activity1);
        this.activity = activity;
    }

    /** Shows the stored offline state without the checks of a tap. */
    public final void setOfflineEnabled(boolean enabled) {
        setChecked(enabled);
    }

    @Override
    public void onOff() {
        setChecked(false);
        activity.offlineEnabled = false;
    }

    @Override
    public void onOn() {
        if (activity.validateInputs()) {
            activity.offlineEnabled = true;
            setChecked(true);
        } else {
            String message = UiUtils.getString(R.string.forEnableCardToCardAllFieldsMustCompletedToastError);
            UiUtils.showMessage(activity.activityRef, message);

        }
    }
}
