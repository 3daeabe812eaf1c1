package app.launch;

import android.view.View;

/**
 * A tap on the search icon moves the focus into the search field and opens the keyboard.
 */
public final class SearchIconClickListener implements View.OnClickListener {
    public final SearchHelper owner;

    public SearchIconClickListener(SearchHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.queryInput.post(new FocusRequestRunnable(owner));
        UiUtils.showKeyboard(owner.activity, owner.queryInput);
    }
}
