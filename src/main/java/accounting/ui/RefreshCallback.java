/*
 * When the sort dialog reports a new choice, reloads the invoice list from offset 0 with the
 * progress indicator.
 */
package accounting.ui;

import app.launch.FilterDialog;

public final class RefreshCallback implements FilterDialog.SortChangeListener {
	public final InvoicesListFragment owner;

	public RefreshCallback(final InvoicesListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onSortSelected() {
		owner.reloadInvoices(true);
	}
}
