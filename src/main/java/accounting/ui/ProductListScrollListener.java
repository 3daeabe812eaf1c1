/*
 * Scroll listener for CustomerInvoicesFragment's invoice list that loads the next page of invoices
 * as the end nears, until the fragment marks the last page.
 */
package accounting.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.UiUtils;
import com.gartetia.android.model.Invoice;

import java.util.ArrayList;

public final class ProductListScrollListener extends RecyclerView.OnScrollListener {

    public final CustomerInvoicesFragment fragment;

    public ProductListScrollListener(CustomerInvoicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItemPosition;

        // Runs before the last-page check, so the scroll-to-top button keeps updating after paging
        // stops.
        UiUtils.updateScrollToTopButton(fragment.scrollToTopButton, recyclerView, null, 6);

        if (fragment.isLastPage) return;

        lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        ArrayList<Invoice> invoices = fragment.invoices;

        // load the next page when the end of the list is close
        if (invoices.size() - lastVisibleItemPosition <= 5) {
            // With 20 invoices and position 16 last visible, 20 - 16 = 4 is at most 5, so a load
            // starts at offset 20.
            fragment.loadInvoices(invoices.size(), false, false, true);
        }
    }
}
