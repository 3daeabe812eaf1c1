package listeners;

import android.app.Activity;

/**
 * Leave-without-saving answer of the shipping method screen (listeners.ExitConfirmListener).
 */
public class PostMethodExitListener extends ExitConfirmListener {

    public PostMethodExitListener(Activity activity) {
        super(activity);
    }
}
