/*
 * Lists payment merchants, each with a description, an icon loaded from a URL and an active or
 * inactive look. An active merchant gets a green-stroked background and a checked box; an inactive
 * one gets a plain background and an unchecked box. Each bind attaches a
 * PaymentMethodClickListener holding the adapter, the merchant and its holder.
 * updateSelectionState is public and static and needs only a merchant and a holder, so a row can
 * be restyled without going through onBindViewHolder.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.MerchantInfo;

import java.util.ArrayList;

import app.launch.ImageLoader;
import app.launch.UiUtils;
import app.listeners.OnlinePaymentListener;

public final class OnlinePaymentAdapter extends RecyclerView.Adapter {

    public final FragmentActivity fragment;
    public final ArrayList<MerchantInfo> items;
    /**
     * The constructor's OnlinePaymentListener is stored here as the PaymentSelectionListener
     * interface.
     */
    public final PaymentSelectionListener listener;


    public OnlinePaymentAdapter(FragmentActivity fragment, ArrayList<MerchantInfo> items, OnlinePaymentListener listener) {
        this.fragment = fragment;
        this.items = items;
        this.listener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment).inflate(R.layout.online_payment_item, parent, false);
        return new OnlinePaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OnlinePaymentViewHolder viewHolder = (OnlinePaymentViewHolder) holder;
        MerchantInfo merchantInfo = items.get(position);
        // The look follows merchantInfo.isActive() each time the row binds.
        updateSelectionState(merchantInfo, viewHolder);
        viewHolder.titleText.setText(merchantInfo.getMerchantDescription());
        // getIconMedia() must return a non-null media, or taking its URL throws before the click
        // listener is set.
        ImageLoader.loadImage(fragment, merchantInfo.getIconMedia().getUrl(), viewHolder.iconView, null);
        PaymentMethodClickListener clickListener = new PaymentMethodClickListener(this, merchantInfo, viewHolder);
        viewHolder.itemView.setOnClickListener(clickListener);
    }

    /**
     * Both branches set the background and the checkbox, so a recycled row is fully reset to its
     * merchant's state.
     */
    public static void updateSelectionState(MerchantInfo merchantInfo, OnlinePaymentViewHolder holder) {
        if (merchantInfo.isActive()){
            holder.container.setBackground(UiUtils.getDrawable(R.drawable.ripple_white_r10_stroke_color_text_green));
            holder.checkBox.setChecked(true);
        } else {
            holder.container.setBackground(UiUtils.getDrawable(R.drawable.ripple_white_r10));
            holder.checkBox.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public final class OnlinePaymentViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final ImageView iconView;
        public final CheckBox checkBox;
        public final LinearLayout container;

        public OnlinePaymentViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txt_onlinePaymentTitle);
            iconView = view.findViewById(R.id.img_onlinePaymentIcon);
            checkBox = view.findViewById(R.id.cb_isActive);
            container = view.findViewById(R.id.ll_parent);
        }
    }




    /**
     * This interface declares no methods.
     */
    public interface PaymentSelectionListener {

    }

}
