/*
 * Reloads the current page of the screen's WebView on each swipe-to-refresh gesture, reusing the
 * page already loaded instead of a fixed address.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gartetia.android.activities.WebViewActivity;

public final class WebViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final WebViewActivity activity;

    public WebViewRefreshListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        int requestCode = WebViewActivity.REQUEST_NONE;
        activity.webView.reload();
    }
}
