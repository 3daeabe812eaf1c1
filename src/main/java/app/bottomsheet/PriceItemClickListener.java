/*
 * Holds the credit sheet for the plan adapter's click listener and declares no methods of its own.
 */
package app.bottomsheet;

import app.ui.adapter.CreditPlanAdapter;

public final class PriceItemClickListener implements CreditPlanAdapter.CreditPlanListener {

    public final IncreaseCreditBottomSheet sheet;

    public PriceItemClickListener(IncreaseCreditBottomSheet sheet) {
        this.sheet = sheet;
    }
}
