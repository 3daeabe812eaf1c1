/*
 * Handles the product-details fetch. On success it binds the product and keeps its website-link
 * FAQ in salesLinkInfo. A transport failure finishes the screen.
 */
package app.listeners;

import app.api.ApiCallback;
import app.dto.ProductOptions;
import app.launch.UiUtils;
import com.gartetia.android.activities.BaseShowProductActivity;
import com.gartetia.android.model.HelpSection;

public final class ShowProductCallback implements ApiCallback<Object> {

	public final BaseShowProductActivity activity;

	public ShowProductCallback(BaseShowProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure() {
		activity.self.finish();
	}

	@Override
	public final void onError(int code, String message) {
		UiUtils.toggleProgress(activity.getRootView(), false);
		// A 403 keeps the screen open with the progress hidden, while any other code closes it;
		// for example, a 404 finishes the activity.
		if (code != 403) {
			activity.self.finish();
		}
	}

	@Override
	public final void onSuccess(Object res) {
		ProductOptions result = (ProductOptions) res;
		// A null result leaves the screen unchanged, and a missing website link leaves
		// salesLinkInfo as it was.
		if (result != null) {
			activity.bindProduct(result.getProduct());
			HelpSection salesLink = result.getProduct().getWebsiteLink();
			if (salesLink != null) {
				activity.salesLinkInfo = salesLink.getFaq();
			}
		}
	}
}
