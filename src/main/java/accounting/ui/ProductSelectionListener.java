/*
 * Invoice click handler for CustomerInvoicesFragment that opens the tapped invoice's detail screen
 * through IntentLauncher, using the fragment's activity as context and false as the flag.
 */
package accounting.ui;

import app.launch.IntentLauncher;
import app.ui.adapter.InvoiceAdapter;
import com.gartetia.android.model.Invoice;

public final class ProductSelectionListener implements InvoiceAdapter.InvoiceClickListener {

    public final CustomerInvoicesFragment fragment;

    public ProductSelectionListener(CustomerInvoicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInvoiceClick(Invoice candidate) {
        IntentLauncher.openInvoiceDetail(fragment.activity, candidate, false);
    }
}
