/*
 * Fills the shop information screen from a loaded store configuration. A failure finishes the
 * screen, and an error finishes it unless the code is 403. A successful result without a store
 * profile also finishes it. With a profile, the text inputs, license images, logo, signature and
 * stamp are set from it, and a snapshot of the loaded values is kept in activity.storeProfile. The
 * success path hides the loading indicator at its end.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import app.launch.ImageLoader;
import app.launch.UiUtils;
import app.config.StoreConfigLoader;
import app.ui.adapter.ImageUploadAdapter;
import com.gartetia.android.activities.MyShopInformationActivity;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.model.StoreConfig;
import com.gartetia.android.model.StoreProfile;

import java.util.ArrayList;
import java.util.List;

public final class MyShopInformationLoadListener implements StoreConfigLoader.Callback {
    public final MyShopInformationActivity activity;

    public MyShopInformationLoadListener(MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        activity.hostActivity.finish();
    }

    @Override
    public void onError(int code) {
        activity.hideLoading();
        if (code != 403)
            activity.hostActivity.finish();
    }

    @Override
    public void onSuccess(StoreConfig config) {

        StoreProfile storeProfile = config.getStoreSetting();
        // The profile is applied only while the host activity is active. If it is not, nothing is
        // set or finished, and only the loading indicator is hidden below.
        if (UiUtils.isActive(activity.hostActivity)) {
            if (storeProfile != null) {
                activity.hasUnsavedChanges = true;
                activity.telegramInput.setText(storeProfile.getTelegram());
                activity.instagramInput.setText(storeProfile.getInstagram());
                activity.webInput.setText(storeProfile.getWebsite());
                activity.addressInput.setText(storeProfile.getAddress());
                activity.phone2Input.setText(storeProfile.getPhoneTwo());
                activity.shopNameInput.setText(storeProfile.getName());
                activity.phone1Input.setText(storeProfile.getPhoneOne());
                ImageUploadAdapter adapter = activity.licenseAdapter;
                ArrayList<MediaFile> mediaList = activity.licenseFiles;
                List<MediaFile> newMedias = storeProfile.getLicenseMedias();
                // A null license list leaves the current images in place, while a non-null one,
                // even an empty one, replaces them.
                if (newMedias != null) {
                    mediaList.clear();
                    UiUtils.addItems(adapter, mediaList, newMedias);
                }

                activity.updateLicenseVisibility();
                // With a logo, the edit icon is updated with false and the indicator is hidden.
                // Without one, it is updated with true and the indicator is left as it is.
                activity.hasShopLogo = storeProfile.getLogoMedia() != null;
                if (storeProfile.getLogoMedia() != null) {
                    activity.updateEditLogoIcon(false);
                    activity.logoIndicator.setVisibility(View.GONE);
                } else
                    activity.updateEditLogoIcon(true);

                ImageView logoView = activity.shopLogoImage;
                MediaFile logoFile = storeProfile.getLogoMedia();
                MediaFile defaultLogoFile = storeProfile.getDefaultLogoMedia();
                String logoUrl = null;
                // The shop's own logo takes precedence over the default one. When neither exists,
                // a null URL is passed to the loader.
                if (logoFile != null)
                    logoUrl = logoFile.getUrl();
                else if (defaultLogoFile != null)
                    logoUrl = defaultLogoFile.getUrl();
                ImageLoader.load(activity.hostActivity, logoUrl, logoView, null);
                // The snapshot stores each text field with null turned into an empty string and a
                // copy of the license list. It also holds the activity's template flag and the
                // signature and stamp media as loaded.
                activity.storeProfile = new StoreProfile(UiUtils.nullToEmpty(storeProfile.getWebsite()),
                        UiUtils.nullToEmpty(storeProfile.getAddress()), UiUtils.nullToEmpty(storeProfile.getPhoneTwo()),
                        UiUtils.nullToEmpty(storeProfile.getName()), UiUtils.nullToEmpty(storeProfile.getTelegram()),
                        UiUtils.nullToEmpty(storeProfile.getPhoneOne()), UiUtils.nullToEmpty(storeProfile.getInstagram()),
                        UiUtils.copyList(storeProfile.getLicenseMedias()),
                        activity.shouldSelectStoreTemplate, storeProfile.getStampMedia(),
                        storeProfile.getSignatureMedia());

                activity.setSignImage(storeProfile.getSignatureMedia());
                activity.setStampImage(storeProfile.getStampMedia());
            } else
                activity.hostActivity.finish();
        }
        activity.hideLoading();
    }
}
