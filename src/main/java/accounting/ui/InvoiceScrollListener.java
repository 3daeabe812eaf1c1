/*
 * Asks for the next page as the invoice list is scrolled toward its end, and hides the load-more
 * indicator once the last page is reached.
 */
package accounting.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.UiUtils;

public final class InvoiceScrollListener extends RecyclerView.OnScrollListener {
	public final InvoicesListFragment owner;

	public InvoiceScrollListener(final InvoicesListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		LinearLayoutManager layoutManager = (LinearLayoutManager) owner.dataRecyclerView.getLayoutManager();
		//noinspection ConstantConditions
		final int lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition();
		if (!owner.isLastPage) {
			// For example, with 20 invoices and the last visible index at 17, the difference is 3,
			// so the next page is requested with offset 20.
			int dataSize = owner.invoices.size(), visibleLastItemDiff = dataSize - lastVisibleItemIndex;

			// Load the next page once the list is scrolled near its end
			if (visibleLastItemDiff <= 3) {
				// Makes fetchInvoices show the load-more progress for this paging request.
				owner.isFiltering = true;
				// fetchInvoices returns at once while a load runs, so repeated scroll events add
				// no duplicate requests.
				owner.fetchInvoices(owner.invoices.size(), false, false);
			}
		} else {
			UiUtils.showLoadMoreProgress(owner.rootView, false);
		}
		// Runs on every scroll event, whether or not more pages remain.
		UiUtils.handleScrollToTop(owner.scrollToTopButton, recyclerView, owner.appBarLayout, 6);
	}
}
