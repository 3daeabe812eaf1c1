/*
 * When the user confirms that a trending product should be removed, shows the loading overlay and
 * sends the remove request for that product's id. The list position is passed on to
 * TrendingProductRemoveCallback, which removes the row on success.
 */
package app.listeners;

import app.launch.UiUtils;
import app.network.ApiFactory;
import com.gartetia.android.activities.TrendingProductsActivity;
import com.gartetia.android.model.Product;

public final class TrendingProductRemoveConfirmListener implements UiUtils.ConfirmDialogListener {

	public final TrendingProductsActivity activity;
	public final Product product;
	public final int position;

	public TrendingProductRemoveConfirmListener(TrendingProductsActivity activity, Product product, int position) {
		this.activity = activity;
		this.product = product;
		this.position = position;
	}

	@Override
	public final void onConfirm() {
		UiUtils.toggleLoading(activity.rootView, true);
		UiUtils.enqueue(ApiFactory.getApi().removeTrendingProduct(product.getId()), new TrendingProductRemoveCallback(activity, position), activity.activity, false);
	}

	/**
	 * Cancelling or dismissing the dialog leaves everything as it was.
	 */
	@Override public final void onCancel() {}

	@Override public final void onDismiss() {}
}
