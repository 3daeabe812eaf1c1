/*
 * When a launched screen returns through onResultJ, resets the invoice product picker to its top
 * state. Search mode is turned off and the saved scroll position is zeroed.
 */
package app.listeners;

import app.launch.ActivityLauncher;
import com.gartetia.android.activities.BaseAddProductForInvoiceActivity;
import com.gartetia.android.utils.MyApplication;

public final class AddProductRefreshCallback extends ActivityLauncher {

	public final BaseAddProductForInvoiceActivity activity;

	public AddProductRefreshCallback(BaseAddProductForInvoiceActivity activity, androidx.fragment.app.FragmentActivity fragmentActivity) {
		super(fragmentActivity, null);
		this.activity = activity;
	}

	@Override
	public final void onResultJ() {
		activity.isSearching = false;
		activity.scrollPosition = 0;
		// Reloads the recent products, then scrolls to the first row and expands the app bar with
		// animation.
		activity.loadRecentProducts(true, true);
		// Also clears the application-wide isInitialized flag.
		MyApplication.instance.isInitialized = false;
		activity.recentProductsRecycler.scrollToPosition(0);
		activity.appBar.setExpanded(true, true);
	}
}
