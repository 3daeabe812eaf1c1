/*
 * Runs once both the request and the second step are done: highlights the last step, refreshes its
 * row, then posts NavigateToSuccessRunnable with the saved response page.
 */
package app.register;

import android.os.Handler;

public final class ShowSuccessRunnable implements Runnable {
    public final DemoAccountProcessFragment fragment;

    public ShowSuccessRunnable(DemoAccountProcessFragment demoAccountProcessFragment) {
        this.fragment = demoAccountProcessFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DemoAccountProcessFragment demoAccountProcessFragment = this.fragment;
        demoAccountProcessFragment.getLastStep().highlighted = true;
        demoAccountProcessFragment.stepsAdapter.refreshStep(demoAccountProcessFragment.steps.size() - 1);
        // A fixed 1500 ms pause keeps the finished step on screen before the success screen
        // replaces it.
        new Handler().postDelayed(new NavigateToSuccessRunnable(demoAccountProcessFragment, demoAccountProcessFragment.accountResponse), 1500);
    }
}
