/*
 * Copies the tapped plan's price, as a string, into the price input of the sheet that owns the
 * plan adapter. The sheet is reached by casting the adapter's listener back to
 * PriceItemClickListener.
 */
package app.ui.adapter;

import android.view.View;

import app.bottomsheet.PriceItemClickListener;
import com.gartetia.android.model.ProductSummary;

public final class PlanClickListener implements View.OnClickListener {

    public final CreditPlanAdapter adapter;
    public final ProductSummary summary;

    public PlanClickListener(CreditPlanAdapter adapter, ProductSummary summary) {
        this.adapter = adapter;
        this.summary = summary;
    }

    @Override
    public void onClick(View view) {
        ((PriceItemClickListener) adapter.listener).sheet.priceInput.setText(String.valueOf(summary.getPrice()));
    }
}
