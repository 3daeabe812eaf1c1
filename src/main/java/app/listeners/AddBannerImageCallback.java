/*
 * Sends an image picked from storage or captured by the camera into the banner screen's
 * validateImage. Each callback wraps the previous image and the new URI in a BannerSaveAction, so
 * the gallery and camera paths end the same way.
 */
package app.listeners;

import android.net.Uri;

import app.launch.ProductPageHelper;
import com.gartetia.android.activities.BaseAddOrEditBannerActivity;
import com.gartetia.android.model.MediaFile;

public final class AddBannerImageCallback extends ProductPageHelper {

	public final BaseAddOrEditBannerActivity activity;

	public AddBannerImageCallback(BaseAddOrEditBannerActivity activity, androidx.fragment.app.FragmentActivity fragmentActivity) {
		super(fragmentActivity);
		this.activity = activity;
	}

	@Override
	public final void onImageSelected(Uri imageUri, MediaFile oldImage) {
		activity.validateImage(imageUri, new BannerSaveAction(activity, oldImage, imageUri));
	}

	@Override
	public final void onCapturedImageReady(Uri imageUri, MediaFile oldImage) {
		activity.validateImage(imageUri, new BannerSaveAction(activity, oldImage, imageUri));
	}
}
