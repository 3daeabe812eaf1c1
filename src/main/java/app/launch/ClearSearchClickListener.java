/*
 * Click handler that clears a search through UiUtils.clearSearch, passing the SearchHelper's
 * activity and query input as they are when the click happens.
 */
package app.launch;

import android.view.View;
import android.widget.EditText;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final SearchHelper host;

    public ClearSearchClickListener(SearchHelper searchHost) {
        host = searchHost;
    }

    @Override
    public final void onClick(View view) {
        SearchHelper searchHost = host;
        EditText editText = searchHost.queryInput;
        UiUtils.clearSearch(searchHost.activity, editText);
    }
}
