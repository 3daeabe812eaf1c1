/*
 * Lists CustomerProfile entries as customer_item rows that show a phone number and a name.
 * onCreateViewHolder inflates the row, and CustomerViewHolder caches its views. onBindViewHolder
 * fills those views and hooks two listeners, one on the whole row and one on the phone icon, each
 * built with this adapter and the bound customer.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.CustomerProfile;

import java.util.ArrayList;

public final class CustomerAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Used as given. getItemCount and binding both read it directly.
     */
    public final ArrayList<CustomerProfile> items;
    /**
     * Kept for the click listeners created during binding.
     */
    public final CustomerActionListener listener;

    public interface CustomerActionListener {

    }

    public CustomerAdapter(FragmentActivity activity, ArrayList<CustomerProfile> items, CustomerActionListener listener) {
        this.context = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
        // The cast holds because onCreateViewHolder only creates CustomerViewHolder.
        CustomerViewHolder holder = (CustomerViewHolder) viewHolder;
        CustomerProfile item = items.get(index);

        holder.phoneText.setText(item.getPhone());
        holder.nameText.setText(item.getName());

        // Both listeners are rebuilt on every bind, so a recycled row acts on the customer it now
        // shows. The icon has its own listener, so a tap on the icon is handled by that listener
        // and not by the row's.
        holder.parentLayout.setOnClickListener(new CustomerClickListener(this, item));
        holder.phoneIcon.setOnClickListener(new CopyClickListener(this, item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.customer_item, parent, false);
        return new CustomerViewHolder(view);
    }

    public final class CustomerViewHolder extends RecyclerView.ViewHolder {
        /**
         * The li_parent container, which receives row clicks.
         */
        public final LinearLayout parentLayout;
        public final TextView phoneText, nameText;
        public final ImageView phoneIcon;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            phoneText = itemView.findViewById(R.id.txt_phone);
            nameText = itemView.findViewById(R.id.txt_name);
            phoneIcon = itemView.findViewById(R.id.img_phone);
            parentLayout = itemView.findViewById(R.id.li_parent);
        }
    }
}
