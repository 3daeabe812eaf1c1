package app.listeners;

import android.view.View;

import app.callbacks.TextChangeListener;

import com.gartetia.android.activities.BaseAddOrEditBannerActivity;

public final class BannerUrlListener implements TextChangeListener {
    public final BaseAddOrEditBannerActivity activity;

    public BannerUrlListener(BaseAddOrEditBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged() {
        // The clear button shows only while the link is non-empty. Any edit also hides an earlier
        // link error.
        if (activity.getLinkText().isEmpty()) {
            activity.clearLinkImage.setVisibility(View.GONE);
        } else {
            activity.clearLinkImage.setVisibility(View.VISIBLE);
        }
        activity.showLinkError(false);
    }

    @Override
    public final void isEmpty() {
    }
}
