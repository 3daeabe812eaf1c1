/*
 * Handles endless scrolling of the customer list. On each scroll it asks CustomersFragment for
 * more rows when the end is near, and it updates the scroll-to-top button.
 */
package accounting.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.UiUtils;

public final class CustomerScrollListener extends RecyclerView.OnScrollListener {
    public final CustomersFragment fragment;

    public CustomerScrollListener(CustomersFragment f) {
        super();
        this.fragment = f;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        CustomersFragment f = fragment;
        if (!f.hasMore) {
            int lastPosition = ((LinearLayoutManager) f.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // Loads when five or fewer rows remain past the last visible one. With 40 customers
            // and row 36 visible, 40 - 36 = 4, so it passes 40 as the page argument.
            if (f.customers.size() - lastPosition <= 5) {
                f.resetOnLoad = true;
                f.loadCustomers(f.customers.size(), false, false);
            }
        } else {
            f.loadMoreView.setVisibility(View.GONE);
        }
        UiUtils.setupScrollToTop(f.scrollToTopButton, recyclerView, f.appBar, 15);
    }
}
