/*
 * Calls clearModelFocus on the given activity each time it is run, so clearing focus can be
 * deferred by posting this runnable.
 */
package app.listeners;

import com.gartetia.android.activities.BaseAddOrEditProductActivity;

public final class BaseAddOrEditProductRunnable implements Runnable {

    public final BaseAddOrEditProductActivity activity;

    public BaseAddOrEditProductRunnable(BaseAddOrEditProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.clearModelFocus();
    }

}
