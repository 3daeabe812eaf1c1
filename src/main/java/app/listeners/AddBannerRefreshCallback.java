/*
 * When the media permission is granted, opens the size-helper dialog on the banner screen. Only
 * the granted callback is overridden here.
 */
package app.listeners;

import app.launch.MediaPermissionHandler;
import com.gartetia.android.activities.BaseAddOrEditBannerActivity;

public final class AddBannerRefreshCallback extends MediaPermissionHandler {

	public final BaseAddOrEditBannerActivity activity;

	public AddBannerRefreshCallback(BaseAddOrEditBannerActivity activity, androidx.fragment.app.FragmentActivity fragmentActivity) {
		super(fragmentActivity);
		this.activity = activity;
	}

	@Override
	public final void onPermissionGranted() {
		activity.sizeHelper.showDialog();
	}
}
