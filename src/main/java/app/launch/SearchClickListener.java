/*
 * Submits the search query on click. The text is trimmed first, and anything shorter than two
 * characters shows a toast instead. For example, " a " trims to "a", which has length 1 and is
 * rejected. Valid queries go to the listener, and then the keyboard is hidden.
 */
package app.launch;

import android.view.View;

import com.gartetia.android.R;

public final class SearchClickListener implements View.OnClickListener {
    public final SearchHelper owner;

    public SearchClickListener(SearchHelper searchHelper) {
        this.owner = searchHelper;
    }

    @Override
    public final void onClick(View v) {
        if (this.owner.queryInput.getText().toString().trim().length() < 2) {
            String errorMessage = this.owner.activity.getString(R.string.searchCharLenghtErrorToast);
            UiUtils.showToast(this.owner.activity, errorMessage);
            return;
        }
        this.owner.listener.onQuerySubmit(this.owner.queryInput.getText().toString().trim());
        UiUtils.hideKeyboard(this.owner.activity);
    }
}
