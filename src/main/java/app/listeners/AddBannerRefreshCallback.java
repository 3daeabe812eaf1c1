package app.listeners;

import app.launch.MediaPermissionHandler;
import com.gartetia.android.activities.BaseAddOrEditBannerActivity;

/**
 * Once the media permission is granted, opens the banner screen's image picker.
 */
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
