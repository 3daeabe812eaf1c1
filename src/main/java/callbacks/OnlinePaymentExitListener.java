package callbacks;

import android.app.Activity;

import listeners.ExitConfirmListener;

/**
 * Leave-without-saving answer of the online payment screen (listeners.ExitConfirmListener).
 */
public class OnlinePaymentExitListener extends ExitConfirmListener {

    public OnlinePaymentExitListener(Activity activity) {
        super(activity);
    }
}
