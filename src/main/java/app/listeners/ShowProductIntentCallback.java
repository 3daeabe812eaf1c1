/*
 * Applies the result of a launched product screen to the product details view. A returned product
 * is bound directly. Otherwise, if only the images were updated, the product is fetched again
 * using the productId from this activity's launch intent, and ShowProductCallback handles the
 * response. If neither is returned, nothing happens.
 */
package app.listeners;

import android.content.Intent;

import app.api.ApiCallbackAdapter;
import app.launch.ActivityLauncher;
import app.launch.UiUtils;
import app.network.ApiFactory;
import com.gartetia.android.activities.BaseShowProductActivity;
import com.gartetia.android.model.Product;

public final class ShowProductIntentCallback extends ActivityLauncher {

	public final BaseShowProductActivity activity;

	public ShowProductIntentCallback(BaseShowProductActivity activity, androidx.fragment.app.FragmentActivity fragmentActivity) {
		super(fragmentActivity, null);
		this.activity = activity;
	}

	@Override
	public final void onResultS(Intent intent) {
		Product product = intent.getParcelableExtra("product");
		boolean isProductImagesUpdated = intent.getBooleanExtra("isProductImagesUpdated", false);

		if (product != null) {
			activity.bindProduct(product);
		} else if (isProductImagesUpdated) {
			UiUtils.toggleProgress(activity.getRootView(), true);
			// productId defaults to 0 when the launch intent has no such extra.
			UiUtils.enqueue(ApiFactory.getApi().showProduct(activity.getIntent().getIntExtra("productId", 0)), new ApiCallbackAdapter(new ShowProductCallback(activity)), activity.self, true);
		}
	}
}
