/*
 * Keeps the banner link's clear button in step with the field: it is shown when the link text is
 * non-empty and hidden otherwise, and the link error is cleared on each change.
 */
package app.listeners;

import android.view.View;

import app.callbacks.TextStateListener;

import com.gartetia.android.activities.BaseAddOrEditBannerActivity;

public final class BannerUrlListener implements TextStateListener {
    public final BaseAddOrEditBannerActivity activity;

    public BannerUrlListener(BaseAddOrEditBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNotEmpty() {
        // The link text is read from the screen each time instead of relying on which callback
        // fired.
        if (activity.getLinkText().isEmpty()) {
            activity.clearLinkImage.setVisibility(View.GONE);
        } else {
            activity.clearLinkImage.setVisibility(View.VISIBLE);
        }
        activity.showLinkError(false);
    }

    @Override
    public final void isEmpty() {
        // An emptied link hides the clear button and the error the same way.
        onNotEmpty();
    }
}
