package app.launch;

import android.view.KeyEvent;
import android.widget.TextView;

import com.gartetia.android.R;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchHelper host;

    public SearchEditorActionListener(SearchHelper searchHost) {
        this.host = searchHost;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionCode, KeyEvent event) {

        // Action code 3 is EditorInfo.IME_ACTION_SEARCH. Any other action returns false so default
        // handling runs.
        if (actionCode == 3) {
            SearchHelper searchHost = this.host;
            // The length check uses the trimmed text, and onSearch receives the trimmed text too. A
            // short query only shows a toast and is still consumed.
            if (searchHost.queryInput.getText().toString().trim().length() < 2) {
                String text = searchHost.activity.getString(R.string.searchCharLenghtErrorToast);
                UiUtils.showToast(searchHost.activity, text);
                return true;
            }
            else {
                searchHost.listener.onQuerySubmit(searchHost.queryInput.getText().toString().trim());
                UiUtils.hideKeyboard(searchHost.activity);
            }
            return true;
        }

        return false;
    }
}
