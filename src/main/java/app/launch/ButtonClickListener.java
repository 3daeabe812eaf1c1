/*
 * Click handler that casts its owner FilterController's listener to a FilterCallback and tells
 * that callback's fragment that its results are ready.
 */
package app.launch;

import android.view.View;

import accounting.ui.FilterCallback;

public final class ButtonClickListener implements View.OnClickListener {

    public final FilterController owner;

    public ButtonClickListener(FilterController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ((FilterCallback) owner.listener).fragment.onResultsReady();
    }
}
