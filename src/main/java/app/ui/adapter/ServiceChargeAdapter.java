/*
 * Shows service plans as cards, all built from one layout. Each bind fills the title, discount,
 * price, old price, units, monthly text and button text from the ServicePlan, and setTextOrHide
 * hides the empty fields. The spacing changes depending on whether an old price exists. A
 * WidthSyncRunnable is posted to the old-price frame with the divider and its layout params. A
 * ServiceChargeClickListener for each row opens that plan's details.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.ServicePlan;

import java.util.ArrayList;
import java.util.List;

import app.launch.UiUtils;
import app.launch.WidthSyncRunnable;
import app.servicecharge.ui.ServiceChargeListenerAdapter;

public final class ServiceChargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor takes a ServiceChargeListenerAdapter but stores it as the interface type.
     * ServiceChargeClickListener casts it back to reach the hosting activity.
     */
    public final ServiceChargeListener listener;
    /**
     * Stored as passed; getItemCount and binding read the caller's list directly.
     */
    public final List<ServicePlan> charges;
    public final Context context;


    public ServiceChargeAdapter(FragmentActivity fragment, ArrayList<ServicePlan> serviceCharges,
                                ServiceChargeListenerAdapter listener) {
        this.listener = listener;

        this.context = fragment;
        this.charges = serviceCharges;
    }


    @Override
    public final int getItemCount() {
        return charges.size();
    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ServiceChargeViewHolder viewHolder = (ServiceChargeViewHolder) holder;

        ServicePlan serviceCharge = charges.get(position);

        //set title
        String title = serviceCharge.getTitle();
        UiUtils.setTextOrHide(viewHolder.title, title);

        String discount = serviceCharge.getDiscountTitle();
        // INVISIBLE, unlike GONE, keeps the discount label's space in the layout when a plan has
        // no discount.
        if (UiUtils.isNotEmpty(discount)) {
            viewHolder.discountTitle.setText(discount);
            viewHolder.discountTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.discountTitle.setVisibility(View.INVISIBLE);
        }

        // check price
        String oldPrice = serviceCharge.getOldPrice();
        // With an old price, the monthly text has no top padding and the bottom gap is removed.
        // Without one, the monthly text gets 10 dp of top padding (converted to pixels) and the
        // bottom gap shows.
        if (UiUtils.isNotEmpty(oldPrice)) {
            viewHolder.monthlyText.setPadding(0, 0, 0, 0);
            viewHolder.bottomGap.setVisibility(View.GONE);
            viewHolder.oldPriceLayout.setVisibility(View.VISIBLE);
        } else {
            int padding = UiUtils.dpToPx(context, 10);
            viewHolder.monthlyText.setPadding(0, padding, 0, 0);
            viewHolder.bottomGap.setVisibility(View.VISIBLE);
            viewHolder.oldPriceLayout.setVisibility(View.GONE);
        }

        //set button title
        String buttonTitle = serviceCharge.getButtonTitle();
        // The button is a TextView, so an empty button title hides it the same way as the other
        // fields.
        UiUtils.setTextOrHide(viewHolder.button, buttonTitle);

        //set price
        String price = serviceCharge.getPrice();
        UiUtils.setTextOrHide(viewHolder.price, price);

        //set old price
        String oldPriceTitle = serviceCharge.getOldPrice();
        // This reads getOldPrice again, the same value that chose the spacing above.
        UiUtils.setTextOrHide(viewHolder.oldPrice, oldPriceTitle);

        //set monthly text
        String monthlyText = serviceCharge.getMonthlyText();
        UiUtils.setTextOrHide(viewHolder.monthlyText, monthlyText);

        //set price unit
        String priceUnit = serviceCharge.getPriceUnit();
        UiUtils.setTextOrHide(viewHolder.priceUnit, priceUnit);

        //set old price unit
        String oldPriceUnit = serviceCharge.getPriceUnit();
        // The old price unit is filled from getPriceUnit, the same unit shown with the current
        // price.
        UiUtils.setTextOrHide(viewHolder.oldPriceUnit, oldPriceUnit);


        // Both views are checked for null before use. post queues the runnable on the view's
        // message queue, so it runs after this bind has returned.
        if (viewHolder.oldPriceLayout != null && viewHolder.oldPriceDivider != null) {
            ViewGroup.LayoutParams dividerLayoutParams = viewHolder.oldPriceDivider.getLayoutParams();
            viewHolder.oldPriceLayout.post(new WidthSyncRunnable(dividerLayoutParams, viewHolder.oldPriceLayout, viewHolder.oldPriceDivider));
        }

        // A new listener is made on each bind with this row's plan, so a recycled card opens the
        // plan it now shows.
        ServiceChargeClickListener serviceChargeClickListener = new ServiceChargeClickListener(this, serviceCharge);
        holder.itemView.setOnClickListener(serviceChargeClickListener);
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.service_charge_item, parent, false);

        return new ServiceChargeViewHolder(view);
    }


    /**
     * Holder for service_charge_item; every field is used in binding.
     */
    public final class ServiceChargeViewHolder extends RecyclerView.ViewHolder {

        public final TextView bottomGap;
        public final TextView button;
        public final TextView title;
        public final TextView price;
        public final TextView oldPrice;
        public final TextView oldPriceDivider;
        public final TextView discountTitle;
        public final TextView priceUnit;
        public final TextView oldPriceUnit;
        public final TextView monthlyText;
        public final FrameLayout oldPriceLayout;


        public ServiceChargeViewHolder(@NonNull View view) {
            super(view);

            title = view.findViewById(R.id.txt_title);
            discountTitle = view.findViewById(R.id.txt_discountTitle);
            monthlyText = view.findViewById(R.id.txt_everyMonth);
            oldPrice = view.findViewById(R.id.txt_oldPrice);
            price = view.findViewById(R.id.txt_price);
            oldPriceUnit = view.findViewById(R.id.txt_oldPriceUnit);
            priceUnit = view.findViewById(R.id.txt_priceUnit);
            button = view.findViewById(R.id.txt_button);
            oldPriceDivider = view.findViewById(R.id.txt_oldPriceDivider);
            bottomGap = view.findViewById(R.id.txt_bottomGap);
            oldPriceLayout = view.findViewById(R.id.frm_oldPrice);
        }
    }


    /**
     * Has no methods; ServiceChargeClickListener casts it to ServiceChargeListenerAdapter to reach
     * the activity.
     */
    public interface ServiceChargeListener {
    }
}
