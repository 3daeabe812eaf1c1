package app.listeners;

import app.launch.RequestHandler;
import com.gartetia.android.activities.BaseAddOrEditBannerActivity;

/**
 * Refreshes the banner screen's size helper each time a result arrives.
 */
public final class AddBannerRefreshCallback extends RequestHandler {

	public final BaseAddOrEditBannerActivity activity;

	public AddBannerRefreshCallback(BaseAddOrEditBannerActivity activity, androidx.fragment.app.FragmentActivity fragmentActivity) {
		super(fragmentActivity, 1);
		this.activity = activity;
	}

	@Override
	public final void onResult() {
		activity.sizeHelper.refresh();
	}
}
