/*
 * Handles clicks on an address row. It takes the adapter's listener, casts it to
 * ProductActionListener and passes that object's delegate, together with the clicked address, to
 * CustomerInfoFragment.openAddressEditor.
 */
package app.ui.adapter;

import android.view.View;

import accounting.ui.CustomerInfoFragment;
import accounting.ui.ProductActionListener;

import com.gartetia.android.model.ShippingAddress;

public final class AddressClickListener implements View.OnClickListener {
    public final AddressAdapter adapter;
    public final ShippingAddress item;

    public AddressClickListener(AddressAdapter adapter, ShippingAddress address) {
        this.adapter = adapter;
        this.item = address;
    }

    @Override
    public final void onClick(View v) {
        AddressAdapter adapter = this.adapter;
        AddressAdapter.AddressActionListener listener = adapter.listener;
        adapter.addresses.size();
        // The cast holds because AddressAdapter's constructor only accepts a ProductActionListener
        // for this field.
        CustomerInfoFragment.openAddressEditor(((ProductActionListener) listener).delegate, this.item);
    }
}
