/*
 * Lists purchasable plans as price tiles, each showing a summary's price followed by the currency
 * unit. Tapping a tile hands that summary to a PlanClickListener. The listener given at
 * construction is a PriceItemClickListener stored under the empty marker interface. The click
 * listener casts it back to reach the sheet's price input.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.bottomsheet.PriceItemClickListener;
import app.launch.UiUtils;
import com.gartetia.android.R;
import com.gartetia.android.model.ProductSummary;
import com.gartetia.android.utils.TextViewWithDecimalPoint;

import java.util.List;

public final class CreditPlanAdapter extends RecyclerView.Adapter {

    /**
     * Empty marker type. PriceItemClickListener must implement it for the constructor's assignment
     * to the listener field to compile.
     */
    public interface CreditPlanListener {
    }

    public final List<ProductSummary> items;
    public final CreditPlanListener listener;
    public final Context context;

    public CreditPlanAdapter(FragmentActivity context, List<ProductSummary> productSummaries, PriceItemClickListener listener) {
        this.context = context;
        items = productSummaries;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        CreditPlanViewHolder holder = (CreditPlanViewHolder) viewHolder;

        ProductSummary productSummary = items.get(position);

        // For a price of 50000 the text is "50000", one space, then whatever unit string the
        // helper returns.
        String price = productSummary.getPrice() + " " + UiUtils.getCurrencyUnit();
        holder.priceText.setText(price);

        PlanClickListener clickListener = new PlanClickListener(this, productSummary);
        holder.container.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's, and with attachToRoot false
        // so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.sms_credit_plans_item, parent, false);
        return new CreditPlanViewHolder(view);
    }

    public final class CreditPlanViewHolder extends RecyclerView.ViewHolder {

        public final TextViewWithDecimalPoint priceText;
        public final FrameLayout container;

        public CreditPlanViewHolder(View view) {
            super(view);
            priceText = view.findViewById(R.id.txt_price);
            container = view.findViewById(R.id.frm_parent);
        }
    }
}
