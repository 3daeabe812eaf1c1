/*
 * Keeps the search bar's controls in step with its text after every edit. While any text is
 * present, the search button and clear icon are shown and the search icon is removed. When the
 * text becomes empty, the search icon returns and the other two disappear.
 */
package app.launch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchHelper searchHelper;

    public SearchTextWatcher(SearchHelper searchHelper) {
        this.searchHelper = searchHelper;
    }

    public final void afterTextChanged(Editable s) {
        // Length is measured without trimming, so a single space still counts as text and shows
        // the search button.
        int length = s.toString().length();
        View searchButtonView = this.searchHelper.searchButton;
        View clearIconView = this.searchHelper.clearIcon;
        View searchIconView = this.searchHelper.searchIcon;
        if (length != 0) {
            searchButtonView.setVisibility(View.VISIBLE);
            clearIconView.setVisibility(View.VISIBLE);
            searchIconView.setVisibility(View.GONE);
            return;
        }
        searchButtonView.setVisibility(View.GONE);
        clearIconView.setVisibility(View.GONE);
        searchIconView.setVisibility(View.VISIBLE);
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
