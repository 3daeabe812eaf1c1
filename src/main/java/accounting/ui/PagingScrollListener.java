/*
 * Scroll listener for ProductListFragment's list. It loads the next page of products as the end of
 * the list comes near and hides the load-more view once the last page is reached. It updates the
 * scroll-to-top button on each scroll event.
 */
package accounting.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.UiUtils;
import com.gartetia.android.model.Product;

import java.util.ArrayList;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {

    public final ProductListFragment fragment;

    public PagingScrollListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

        if (!fragment.isLastPage) {

            // Assumes a LinearLayoutManager and reads it from the fragment's list, not from the
            // recyclerView argument.
            int lastVisibleItemPosition = ((LinearLayoutManager) fragment.dataRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
            ArrayList<Product> items = fragment.items;

            // load the next page when the end of the list is close
            if (items.size() - lastVisibleItemPosition <= 5) {
                // With 40 items and position 35 last visible, 40 - 35 = 5 triggers a load at
                // offset 40, the current item count.
                fragment.isFiltering = true;
                fragment.loadProducts(items.size(), false, false);
            }
        } else {
            UiUtils.setLoadMoreVisible(fragment.rootView, false);
        }

        UiUtils.updateScrollToTopButton(fragment.scrollToTopButton, recyclerView, fragment.appBarLayout, 10);
    }
}
