/*
 * Opens the detail screen for a tapped invoice row, using the owning fragment's host activity and
 * passing false as the launcher's last argument.
 */
package accounting.ui;

import app.ui.adapter.InvoiceAdapter;

import com.gartetia.android.model.Invoice;

import app.launch.IntentLauncher;

public final class InvoiceItemClickListener implements InvoiceAdapter.InvoiceClickListener {
	public final InvoicesListFragment owner;

	public InvoiceItemClickListener(final InvoicesListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onInvoiceClick(Invoice invoice) {
		IntentLauncher.openInvoiceDetail(owner.hostActivity, invoice, false);
	}
}
