/*
 * Checks a banner form before it is submitted. On the submit action the banner must first pass
 * isBannerValid, which shows a toast and stops when isLinkRequired returns false or the screen
 * holds a non-blank error message. After that, a non-blank link must match the platform web URL
 * pattern or the link error is shown instead of submitting, while a blank link submits directly.
 */
package app.listeners;

import android.util.Patterns;

import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.activities.BaseAddOrEditBannerActivity;

public final class BannerValidator implements UiUtils.ActionListener {
    public final BaseAddOrEditBannerActivity activity;

    public BannerValidator(BaseAddOrEditBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        boolean validBanner = isBannerValid();
        if (validBanner) {
            if (UiUtils.isNotBlank(activity.getLinkText())) {
                // Example: "abc" fails the pattern and shows the link error; a blank link skips
                // this check and submits.
                boolean valid = validateLink(activity.getLinkText());
                if (valid) activity.onSubmitClick();
                else activity.showLinkError(true);
            } else {
                activity.onSubmitClick();
            }
        }
    }

    /**
     * Checked after each edit of the link: a typed link that is not a web URL shows the link
     * error, a blank or valid one hides it.
     */
    public final void validate(String link) {
        activity.showLinkError(UiUtils.isNotBlank(link) && !validateLink(link));
    }

    /**
     * A blank link returns false here, so callers that accept a blank link test isNotBlank first,
     * as onAction and validate do.
     */
    private boolean validateLink(String link) {
        return UiUtils.isNotBlank(link) && Patterns.WEB_URL.matcher(link).matches();
    }

    private boolean isBannerValid() {
        if (!activity.isLinkRequired()) {
            UiUtils.showToast(activity.activity, UiUtils.getString(R.string.pleaseChoosingBannerImage));
            return false;
        }

        // A pending error message blocks the submit and becomes the toast text itself.
        if (UiUtils.isNotBlank(activity.errorMessage)) {
            UiUtils.showToast(activity.activity, activity.errorMessage);
            return false;
        }

        return true;
    }
}
