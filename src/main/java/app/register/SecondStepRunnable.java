/*
 * Fires after step 1's duration: highlights step 1, sets stepTwoDone, refreshes that row and calls
 * showSuccessIfReady, which moves on only if the register request has already succeeded.
 */
package app.register;

public final class SecondStepRunnable implements Runnable {
    public final DemoAccountProcessFragment fragment;

    public SecondStepRunnable(DemoAccountProcessFragment demoAccountProcessFragment) {
        this.fragment = demoAccountProcessFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DemoAccountProcessFragment demoAccountProcessFragment = this.fragment;
        demoAccountProcessFragment.steps.get(1).highlighted = true;
        demoAccountProcessFragment.stepTwoDone = true;
        demoAccountProcessFragment.stepsAdapter.refreshStep(1);
        DemoAccountProcessFragment.showSuccessIfReady(demoAccountProcessFragment);
    }
}
