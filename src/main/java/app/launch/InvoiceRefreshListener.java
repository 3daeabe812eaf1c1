package app.launch;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh on an invoice card: the host loads the invoice again.
 */
public final class InvoiceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final InvoiceCardHolder holder;

    public InvoiceRefreshListener(InvoiceCardHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onRefresh() {
        holder.listener.onRemoved();
    }
}
