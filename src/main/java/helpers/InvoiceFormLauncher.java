package helpers;

import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.AddInvoiceBottomSheet;
import app.launch.CreateInvoiceCallback;

import com.gartetia.android.model.CustomerProfile;

/**
 * Starts a new invoice: the invoice type sheet opens, and the chosen type opens its add-invoice
 * screen for the given customer (null for none).
 */
public final class InvoiceFormLauncher {

    public static void open(FragmentActivity activity, CustomerProfile customer) {
        AddInvoiceBottomSheet sheet = new AddInvoiceBottomSheet();
        sheet.listener = new CreateInvoiceCallback(activity, customer);
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
    }
}
