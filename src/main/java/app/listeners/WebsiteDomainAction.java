/*
 * Toggle for publishing the store website. Switching it off marks the site unpublished and shows
 * the publish dialog. Switching it on does the same with published set to true, but only when the
 * website setting reports a filled address. Otherwise it shows a closable warning popup handled by
 * WebsiteSettingListener and leaves the published state untouched.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.launch.EnableToggle;
import app.launch.UiUtils;
import ui.dialog.PaymentDetailDialog;

import com.gartetia.android.R;
import com.gartetia.android.activities.WebsiteSettingActivity;
import com.gartetia.android.model.Popup;

public final class WebsiteDomainAction extends EnableToggle {
    public final WebsiteSettingActivity activity;

    public WebsiteDomainAction(WebsiteSettingActivity activity, FragmentActivity fragmentManager, View root) {
        super(root, fragmentManager);
        this.activity = activity;
    }

    @Override
    public final void disable() {
        activity.setPublished(false);
        activity.showPublishDialog();
    }

    @Override
    public final void enable() {
        // Without a filled address, setPublished is never called from enable.
        if (activity.website.getWebsiteSetting().isAddressFilled()) {
            activity.setPublished(true);
            activity.showPublishDialog();
        } else {
            // The popup content is assembled field by field: closable, button colours, icon,
            // description and button text.
            Popup popupData = new Popup();
            popupData.closable = true;
            popupData.buttonBackgroundColor = "#757DFF";
            popupData.buttonTextColor = "#FFFFFF";
            popupData.position = R.drawable.ic_warning;
            popupData.description = UiUtils.getString(R.string.not_set_setting_for_domain_web_site);
            popupData.buttonText = UiUtils.getString(R.string.goToSettingDomainTitle);
            WebsiteSettingListener listener = new WebsiteSettingListener(activity);
            // The popup uses the payment detail dialog class with the screen's nested activity as
            // its context.
            PaymentDetailDialog paymentPopup = new PaymentDetailDialog(activity.activity, popupData, listener);
            paymentPopup.show();
        }
    }
}
