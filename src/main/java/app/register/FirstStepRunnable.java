/*
 * Fires after step 0's duration: highlights step 0, refreshes its row, then schedules
 * SecondStepRunnable after step 1's duration. The step list must therefore hold at least two
 * entries.
 */
package app.register;

import android.os.Handler;

public final class FirstStepRunnable implements Runnable {
    public final DemoAccountProcessFragment fragment;

    public FirstStepRunnable(DemoAccountProcessFragment demoAccountProcessFragment) {
        this.fragment = demoAccountProcessFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DemoAccountProcessFragment demoAccountProcessFragment = this.fragment;
        demoAccountProcessFragment.steps.get(0).highlighted = true;
        demoAccountProcessFragment.stepsAdapter.refreshStep(0);
        new Handler().postDelayed(new SecondStepRunnable(demoAccountProcessFragment), demoAccountProcessFragment.steps.get(1).getDuration());
    }
}
