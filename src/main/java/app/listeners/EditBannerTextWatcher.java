/*
 * Text watcher for the banner link. After each edit it passes the screen's current link text to
 * linkValidator, which shows or hides the link error; the other two callbacks do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.gartetia.android.activities.EditBannerActivity;

public final class EditBannerTextWatcher implements TextWatcher {
    public final EditBannerActivity activity;

    public EditBannerTextWatcher(EditBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The link is read through the screen rather than from s, so validation always sees the
        // screen's own getLinkText value.
        activity.linkValidator.validate(activity.getLinkText());
    }
}
