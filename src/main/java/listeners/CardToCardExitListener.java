package listeners;

import android.app.Activity;

/**
 * Leave-without-saving answer of the card-to-card screen (listeners.ExitConfirmListener).
 */
public class CardToCardExitListener extends ExitConfirmListener {

    public CardToCardExitListener(Activity activity) {
        super(activity);
    }
}
