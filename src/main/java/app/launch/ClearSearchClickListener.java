package app.launch;

import android.view.View;
import android.widget.EditText;

/**
 * Clearing goes through AppUtils.clearSearch with the host's activity and search field; the
 * clicked view is ignored.
 */
public final class ClearSearchClickListener implements View.OnClickListener {
    public final SearchHost host;

    public ClearSearchClickListener(SearchHost searchHost) {
        host = searchHost;
    }

    @Override
    public final void onClick(View view) {
        SearchHost searchHost = host;
        EditText editText = searchHost.searchInput;
        UiUtils.clearSearch(searchHost.activity, editText);
    }
}
