package app.listeners;

import android.view.View;
import android.widget.ImageView;

import app.launch.ImageLoader;
import app.launch.UiUtils;
import app.config.StoreConfigLoader;
import app.ui.adapter.MediaAdapter;
import com.gartetia.android.activities.MyShopInformationActivity;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.model.StoreConfig;
import com.gartetia.android.model.StoreProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the shop information form from the loaded store settings.
 */
public final class MyShopInformationLoadListener implements StoreConfigLoader.Callback {
    public final MyShopInformationActivity activity;

    public MyShopInformationLoadListener(MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        // onFailure always closes the screen.
        activity.hideProgress();
        activity.activityRef.finish();
    }

    @Override
    public void onError(int code) {
        activity.hideProgress();
        // A 403 leaves the screen open; other error codes close it.
        if (code != 403)
            activity.activityRef.finish();
    }

    @Override
    public void onSuccess(StoreConfig config) {

        StoreProfile storeProfile = config.getStoreSetting();
        // Views are touched only while the activity is active; hideProgress still runs in every
        // case.
        if (UiUtils.isActive(activity.activityRef)) {
            if (storeProfile != null) {
                activity.loaded = true;
                activity.telegramInput.setText(storeProfile.getTelegram());
                activity.instagramInput.setText(storeProfile.getInstagram());
                activity.websiteInput.setText(storeProfile.getWebsite());
                activity.addressInput.setText(storeProfile.getAddress());
                activity.phoneTwoInput.setText(storeProfile.getPhoneTwo());
                activity.nameInput.setText(storeProfile.getName());
                activity.phoneOneInput.setText(storeProfile.getPhoneOne());
                MediaAdapter adapter = activity.mediaAdapter;
                ArrayList<MediaFile> mediaList = activity.mediaList;
                List<MediaFile> newMedias = storeProfile.getLicenseMedias();
                // A null media list keeps the current items; a non-null one, even empty, replaces
                // them.
                if (newMedias != null) {
                    mediaList.clear();
                    UiUtils.addItems(adapter, mediaList, newMedias);
                }

                activity.updateMediaCount();
                // A present logo disables the logo control and hides the placeholder; without one
                // the control is enabled.
                activity.hasLogo = storeProfile.getLogoMedia() != null;
                if (storeProfile.getLogoMedia() != null) {
                    activity.setLogoEnabled(false);
                    activity.logoPlaceholder.setVisibility(View.GONE);
                } else
                    activity.setLogoEnabled(true);

                ImageView logoView = activity.logoImage;
                MediaFile logoFile = storeProfile.getLogoMedia();
                MediaFile defaultLogoFile = storeProfile.getDefaultLogoMedia();
                // The shop's own logo is preferred, then the default logo; with neither, null goes
                // to the loader.
                String logoUrl = null;
                if (logoFile != null)
                    logoUrl = logoFile.getUrl();
                else if (defaultLogoFile != null)
                    logoUrl = defaultLogoFile.getUrl();
                ImageLoader.load(activity.activityRef, logoUrl, logoView, null);
                // The stored profile snapshot takes activity.defaultLogoMedia rather than the
                // loaded logo media.
                activity.storeProfile = new StoreProfile(androidx.activity.o_2.v(storeProfile.getWebsite()),
                        androidx.activity.o_2.v(storeProfile.getAddress()), androidx.activity.o_2.v(storeProfile.getPhoneTwo()),
                        androidx.activity.o_2.v(storeProfile.getName()), androidx.activity.o_2.v(storeProfile.getTelegram()),
                        androidx.activity.o_2.v(storeProfile.getPhoneOne()), androidx.activity.o_2.v(storeProfile.getInstagram()),
                        androidx.activity.o_2.K(storeProfile.getLicenseMedias()),
                        activity.defaultLogoMedia, storeProfile.getStampMedia(),
                        storeProfile.getSignatureMedia());

                activity.setSignatureMedia(storeProfile.getSignatureMedia());
                activity.setStampMedia(storeProfile.getStampMedia());
            } else
                activity.activityRef.finish();
        }
        // Runs even when the activity is inactive or the profile was null.
        activity.hideProgress();
    }
}
