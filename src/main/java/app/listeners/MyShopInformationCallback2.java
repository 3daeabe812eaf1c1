package app.listeners;

import android.view.View;

import com.gartetia.android.R;
import com.gartetia.android.activities.MyShopInformationActivity;
import app.launch.ImageLoader;
import com.gartetia.android.app.launch.ShopInfoHelper;
import app.launch.UiUtils;
import com.gartetia.android.model.MediaFile;

/**
 * Reacts to file uploads and to the Enamad validity check on the shop information screen.
 */
public final class MyShopInformationCallback2 implements ShopInfoHelper.Listener {

    private final MyShopInformationActivity activity;

    public MyShopInformationCallback2(MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddFileSuccess(MediaFile mediaFile) {
        // The upload target is chosen by activity.mode. Any mode value not listed here ignores the
        // uploaded file.
        switch (activity.mode) {
            case 5: {
                // Besides showing the image, this clears the progress view and the uploading state
                // and sets both change flags.
                activity.selectedMedia = mediaFile;
                ImageLoader.load(activity.context, mediaFile.getUrl(), activity.placeholder, null);
                activity.progressView.setVisibility(View.GONE);
                activity.isChanged = true;
                activity.isImageChanged = true;
                activity.setUploading(false);
                break;
            }
            case 6: {
                activity.setCoverImage(mediaFile);
                break;
            }
            case 62: {
                activity.setWebsiteImage(mediaFile);
                break;
            }
            case 7: {
                // Inserting at index 0 puts the newest file first. The whole adapter is refreshed,
                // not just the one row.
                activity.mediaList.add(0, mediaFile);
                activity.mediaAdapter.notifyDataSetChanged();
                activity.mediaRecycler.b0(0);
                break;
            }
        }
    }

    @Override
    public void onIsEnamadValidSuccessful() {
        // A valid Enamad locks the shop name, phone, address and type inputs. enamadIcon may be
        // absent, so the tint is applied only when it exists.
        activity.enamadWarningView.setVisibility(View.VISIBLE);

        if (activity.enamadIcon != null) {
            activity.enamadIcon.setColorFilter(UiUtils.getColor(R.color.colorRed));
        }

        activity.enamadHintView.setVisibility(View.INVISIBLE);
        // Shop information can no longer be edited
        UiUtils.setViewEnabled(activity.shopNameInput, false);
        UiUtils.setViewEnabled(activity.shopPhoneInput, false);
        UiUtils.setViewEnabled(activity.shopAddressInput, false);
        UiUtils.setViewEnabledAlt(activity.shopTypeSelector, false);

        // This runs after the inputs are disabled, so the submit state reflects the locked form.
        activity.updateSubmitState();
    }

    @Override
    public void onIsEnamadValidFailed() {
        // Only the hint and warning visibility change here. Inputs disabled by an earlier success
        // are not re-enabled.
        activity.enamadHintView.setVisibility(View.VISIBLE);
        activity.enamadWarningView.setVisibility(View.INVISIBLE);
    }
}
