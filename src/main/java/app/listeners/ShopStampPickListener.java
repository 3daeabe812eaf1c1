/*
 * Once an image has loaded for the shop stamp, shows the stamp loader and starts uploading that
 * URI with the stamp label resource. Start and failure events are ignored, so the loader stays
 * hidden when loading fails.
 */
package app.listeners;

import android.net.Uri;

import app.launch.ImageResizer;
import com.gartetia.android.R;
import com.gartetia.android.activities.MyShopInformationActivity;
import app.launch.UiUtils;

public final class ShopStampPickListener implements ImageResizer.ImageLoadCallback {

	public final MyShopInformationActivity activity;

	public ShopStampPickListener(MyShopInformationActivity activity) {
		this.activity = activity;
	}

	@Override public final void onStart() {

	}

	@Override
	public final void onSuccess(Uri uri) {
		UiUtils.setVisible(activity.stampLoader, true);

		activity.uploadHelper.startUpload(uri, R.string.stampWithoutColon);
	}

	@Override public final void onFailure() {

	}
}
