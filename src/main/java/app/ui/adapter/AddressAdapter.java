/*
 * Shows a list of ShippingAddress entries in a RecyclerView, one customer_address_item row each.
 * onCreateViewHolder inflates the row, and AddressViewHolder looks up its text views once.
 * onBindViewHolder then fills those views from the address at that index and attaches an
 * AddressClickListener that holds this adapter and the address. The adapter reads the list it was
 * given directly, so changes to that list appear only after the usual RecyclerView notify calls.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.ShippingAddress;

import accounting.ui.ProductActionListener;
import app.launch.UiUtils;

import java.util.ArrayList;

public final class AddressAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Backing list, used as given. getItemCount and onBindViewHolder both read it, so every bound
     * index must stay within its size.
     */
    public final ArrayList<ShippingAddress> addresses;
    /**
     * Read by AddressClickListener when a row is clicked.
     */
    public final AddressActionListener listener;

    public interface AddressActionListener {

    }

    public AddressAdapter(ArrayList<ShippingAddress> addresses, FragmentActivity activity,
                          ProductActionListener listener) {
        this.addresses = addresses;
        this.listener = listener;
        this.context = activity;
    }

    /**
     * Puts value into the view, or a single dash when UiUtils.hasText rejects it, so an empty
     * field still shows a placeholder. The four receiver and postal fields below all go through
     * here.
     */
    public static void setTextOrDash(TextView view, String value) {
        if (UiUtils.hasText(value)) {
            view.setText(value);
        } else {
            view.setText("-");
        }
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
        // The cast holds because onCreateViewHolder only ever creates AddressViewHolder.
        AddressViewHolder holder = (AddressViewHolder) viewHolder;
        ShippingAddress address = addresses.get(index);

        String text = address.getAddress();
        holder.addressText.setText(text);

        // Builds the province name, then a space and a separator character, then the city name. A
        // null city or province here throws NullPointerException.
        String labelText = address.getCity().getProvince().getName()
                + " \u060c" + address.getCity().getName();
        holder.provinceAndCity.setText(labelText);

        // When the address has no title, the row is named from a string resource plus its 1-based
        // adapter position, so the third row reads that label followed by 3.
        if (UiUtils.hasText(address.getTitle())) {
            holder.addressNumber.setText(address.getTitle());
        } else {
            String fallbackTitle = UiUtils.getString(R.string.addressWithoutColon) + " " + (holder.getAdapterPosition() + 1);
            holder.addressNumber.setText(fallbackTitle);
        }

        setTextOrDash(holder.telText, address.getReceiverTel());
        setTextOrDash(holder.phoneText, address.getReceiverPhone());
        setTextOrDash(holder.fullName, address.getReceiverName());
        setTextOrDash(holder.zipCode, address.getPostalCode());

        // A new listener is set on every bind, so a recycled row always opens the address it
        // currently shows.
        holder.itemView.setOnClickListener(new AddressClickListener(this, address));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.customer_address_item, parent, false);
        return new AddressViewHolder(view);
    }

    public final class AddressViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated row, so binding does not search the view tree again.
         */
        public final TextView addressNumber, fullName, phoneText, telText, zipCode, provinceAndCity, addressText;

        public AddressViewHolder(View itemView) {
            super(itemView);
            addressNumber = itemView.findViewById(R.id.txt_addressNumber);
            fullName = itemView.findViewById(R.id.txt_fullName);
            phoneText = itemView.findViewById(R.id.txt_phone);
            telText = itemView.findViewById(R.id.txt_tel);
            provinceAndCity = itemView.findViewById(R.id.txt_provinceAndCity);
            zipCode = itemView.findViewById(R.id.txt_zipCode);
            addressText = itemView.findViewById(R.id.txt_address);
        }
    }
}
