/*
 * Passes a pull-to-refresh gesture on to the refresh method of the invoice card holder's listener.
 */
package app.launch;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final InvoiceCardHolder owner;

    public SwipeRefreshListener(InvoiceCardHolder invoiceCardHolder) {
        this.owner = invoiceCardHolder;
    }

    @Override
    public final void onRefresh() {
        this.owner.listener.refresh();
    }
}
