/*
 * Requests further pages of recent products as the list scrolls on the screen that adds products
 * to an invoice.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.UiUtils;

import com.gartetia.android.activities.BaseAddProductForInvoiceActivity;

public final class ProductScrollListener extends RecyclerView.OnScrollListener {
    public final BaseAddProductForInvoiceActivity activity;

    public ProductScrollListener(BaseAddProductForInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // While isDirty is set, no page is requested; the loading indicator is hidden instead.
        if (!activity.isDirty) {
            // The cast requires the recycler to use a LinearLayoutManager; any other manager type
            // throws ClassCastException.
            LinearLayoutManager layoutManager = (LinearLayoutManager) activity.recentProductsRecycler.getLayoutManager();
            int visible = layoutManager.findLastVisibleItemPosition();

            // load the next page once the list is within five items of its end
            if (activity.recentProducts.size() - visible <= 5) {
                activity.isSearching = true;
                // Keeps the last item index before loading, so 40 products give a scrollPosition
                // of 39.
                activity.scrollPosition = (activity.recentProducts.size() - 1);
                activity.loadRecentProducts(false, false);
            }
        } else {
            UiUtils.setLoadingVisible(UiUtils.getRootView(activity.activity), false);
        }
    }
}
