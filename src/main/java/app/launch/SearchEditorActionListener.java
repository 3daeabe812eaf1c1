package app.launch;

import android.view.KeyEvent;
import android.widget.TextView;

import com.gartetia.android.R;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchHost host;

    public SearchEditorActionListener(SearchHost searchHost) {
        this.host = searchHost;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionCode, KeyEvent event) {

        // Action code 3 is EditorInfo.IME_ACTION_SEARCH. Any other action returns false so default
        // handling runs.
        if (actionCode == 3) {
            SearchHost searchHost = this.host;
            // The length check uses the trimmed text, but onSearch receives the untrimmed text. A
            // short query only shows a toast and is still consumed.
            if (searchHost.searchInput.getText().toString().trim().length() < 2) {
                String text = searchHost.activity.getString(R.string.searchCharLenghtErrorToast);
                UiUtils.showToast(searchHost.activity, text);
                return true;
            }
            else {
                searchHost.listener.onSearch(searchHost.searchInput.getText().toString());
                UiUtils.hideKeyboard(searchHost.activity);
            }
            return true;
        }

        return false;
    }
}
