/*
 * Lists payment methods, each with a title, a description, a remote image, an enabled or disabled
 * label and an optional coming-soon note. The active label comes from the PaymentMethodEntry,
 * while the coming-soon note and the click target come from the PaymentMethod inside it. setState
 * runs before setComingSoonState, so the coming-soon step can hide the enabled label that setState
 * has just filled. Taps go to PaymentMethodClickListener2, which is built per bind with the method
 * and its holder.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.PaymentMethod;
import com.gartetia.android.model.PaymentMethodEntry;

import java.util.ArrayList;
import java.util.List;

import app.launch.ImageLoader;
import app.launch.UiUtils;
import app.listeners.PaymentMethodListener;

public final class PaymentMethodAdapter extends RecyclerView.Adapter {

    /**
     * The constructor only accepts a FragmentActivity, which is why binding can cast this context
     * back to FragmentActivity for the image loader.
     */
    public final Context context;
    public final List<PaymentMethodEntry> paymentMethods;
    /**
     * The constructor's PaymentMethodListener is stored as this interface, and the click listener
     * casts it back to reach the activity.
     */
    public final PaymentMethodAdapterListener listener;

    public PaymentMethodAdapter(FragmentActivity context, ArrayList<PaymentMethodEntry> paymentMethods, PaymentMethodListener listener) {
        this.context = context;
        this.paymentMethods = paymentMethods;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.payment_method_item, parent, false);
        return new PaymentMethodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PaymentMethodViewHolder viewHolder = (PaymentMethodViewHolder) holder;
        PaymentMethodEntry paymentMethodEntry = paymentMethods.get(position);
        PaymentMethod paymentMethod = paymentMethodEntry.getPaymentMethod();

        // Title
        String title = paymentMethod.getTitle();
        // getPaymentMethod() must not be null, because every line here dereferences it.
        viewHolder.titleText.setText(title);
        // Description
        String description = paymentMethod.getDescription();
        viewHolder.descText.setText(description);
        // Icon
        ImageLoader.loadImage((FragmentActivity) context, paymentMethod.getImageMedia().getUrl(), viewHolder.iconView, null);
        // State
        setState(viewHolder, paymentMethodEntry);
        // Coming soon state
        setComingSoonState(viewHolder, paymentMethod);

        // Click Listener
        PaymentMethodClickListener2 clickListener = new PaymentMethodClickListener2(this, paymentMethod, viewHolder);
        // Each bind replaces the row's listener, so a recycled row acts on the method it now
        // shows.
        viewHolder.itemView.setOnClickListener(clickListener);
    }

    /**
     * The label always gets both its text and its colour, so a recycled row never mixes states.
     */
    private void setState(PaymentMethodViewHolder viewHolder, PaymentMethodEntry paymentMethodEntry) {
        TextView stateText = viewHolder.enabledText;
        if (paymentMethodEntry.isActive()) {
            stateText.setText(UiUtils.getString(R.string.enable));
            stateText.setTextColor(UiUtils.getColor(R.color.colorTypicalGreen));
        } else {
            stateText.setText(UiUtils.getString(R.string.disable));
            stateText.setTextColor(UiUtils.getColor(R.color.colorRed));
        }
    }

    /**
     * This runs after setState, so it decides whether the enabled label is seen at all.
     */
    private void setComingSoonState(PaymentMethodViewHolder viewHolder, PaymentMethod paymentMethod) {
        if (paymentMethod.isComingSoon()) {
            viewHolder.comingSoonText.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the enabled label's space in the layout, while the coming-soon text
            // takes its place on screen.
            viewHolder.enabledText.setVisibility(View.INVISIBLE);
            viewHolder.comingSoonText.setText(paymentMethod.getComingSoonText());
        } else {
            viewHolder.enabledText.setVisibility(View.VISIBLE);
            viewHolder.comingSoonText.setVisibility(View.GONE);
            // The text is cleared and the view is GONE, so an earlier coming-soon message can't
            // reappear in a recycled row.
            viewHolder.comingSoonText.setText("");
        }
    }


    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }


    public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

        public final TextView comingSoonText;
        public final ImageView iconView;
        public final TextView titleText;
        public final TextView descText;
        public final TextView enabledText;

        public PaymentMethodViewHolder(View view) {
            super(view);
            comingSoonText = view.findViewById(R.id.txt_comingSoon);
            iconView = view.findViewById(R.id.img_paymentMethod);
            titleText = view.findViewById(R.id.txt_paymentTitle);
            descText = view.findViewById(R.id.txt_paymentDesc);
            enabledText = view.findViewById(R.id.txt_paymentEnabled);
        }
    }

    public interface PaymentMethodAdapterListener {
    }

}
