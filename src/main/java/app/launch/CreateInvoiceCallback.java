/*
 * Starts the add-invoice screen that matches the invoice type chosen in the type list. Service
 * types open AddServicesInvoiceActivity and all others open AddStuffInvoiceActivity. A customer
 * can be passed along as a Parcelable extra.
 */
package app.launch;

import android.content.Intent;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import app.ui.adapter.InvoiceTypeAdapter;

import com.gartetia.android.activities.AddServicesInvoiceActivity;
import com.gartetia.android.activities.AddStuffInvoiceActivity;
import com.gartetia.android.activities.MainActivity;
import com.gartetia.android.model.CustomerProfile;

import app.entity.InvoiceItem;

/**
 * Item-selected listener for the invoice type chooser.
 * Launches the matching add-invoice activity.
 */
public final class CreateInvoiceCallback implements InvoiceTypeAdapter.InvoiceTypeItemListener {

    public final FragmentActivity activity;
    public final CustomerProfile customer;

    public CreateInvoiceCallback(FragmentActivity activity, CustomerProfile customer) {
        this.activity = activity;
        this.customer = customer;
    }

    @Override
    public void onItemSelected(final InvoiceItem invoiceType) {
        final Class<?> destination;
        if (invoiceType.isService()) {
            destination = AddServicesInvoiceActivity.class;
        } else {
            destination = AddStuffInvoiceActivity.class;
        }

        // The activity is started without waiting for a result, so nothing comes back through this
        // callback.
        final Intent intent = new Intent(activity, destination);
        // The customer is attached under the key "customer" only when the host is not MainActivity
        // and a customer is set. From MainActivity the new screen starts with no customer extra.
        if (!(activity instanceof MainActivity) && customer != null) {
            // The cast picks the Parcelable overload of putExtra.
            intent.putExtra("customer", (Parcelable) customer);
        }
        activity.startActivity(intent);
    }
}
