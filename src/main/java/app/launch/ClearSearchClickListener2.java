/*
 * Handles a click on the search clear control. It notifies the owning SearchHelper's listener,
 * empties the query field and hides the soft keyboard, in that order.
 */
package app.launch;

import android.view.View;

public final class ClearSearchClickListener2 implements View.OnClickListener {
    public final SearchHelper owner;

    public ClearSearchClickListener2(SearchHelper searchHelper) {
        this.owner = searchHelper;
    }

    @Override
    public final void onClick(View v) {
        this.owner.listener.onSearchClick();
        this.owner.queryInput.setText("");
        UiUtils.hideKeyboard(this.owner.activity);
    }
}
