package callbacks;

import com.gartetia.android.activities.AddTicketActivity;

import listeners.ExitConfirmListener;

/**
 * Leave-without-sending dialog of the new-ticket screen (listeners.ExitConfirmListener: leave closes it).
 */
public final class AddTicketExitCallback extends ExitConfirmListener {

    public AddTicketExitCallback(AddTicketActivity activity) {
        super(activity);
    }
}
