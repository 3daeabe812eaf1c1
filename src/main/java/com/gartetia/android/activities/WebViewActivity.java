/*
 * Displays the page whose address arrives in the "url" extra, inside a WebView with
 * pull-to-refresh. A loading indicator is shown in onCreate and whenever a link is followed.
 * hideLoading clears the page loader, the progress loader and the refresh spinner together. The
 * inner WebViewPageClient calls hideLoading when a page finishes and in each error callback it
 * overrides, so the indicators do not stay on after a failed load. Back moves through the
 * WebView's history before leaving the activity.
 */
package com.gartetia.android.activities;

import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gartetia.android.R;

import app.launch.UiUtils;

import app.listeners.WebViewRefreshListener;

public class WebViewActivity extends AppCompatActivity {

    public static final int REQUEST_NONE = 0;

    public WebView webView;
    public SwipeRefreshLayout refreshLayout;

    // ════════════════════════════════════════════════════════════════════
    //  Helpers
    // ════════════════════════════════════════════════════════════════════

    public final void hideLoading() {
        // All three indicators are cleared at once because any of them may be showing: the page
        // loader from onCreate, the progress loader from a followed link, or the swipe spinner
        // from a pull.
        UiUtils.setPageLoading(findViewById(android.R.id.content).getRootView(), false);
        UiUtils.setProgressLoading(findViewById(android.R.id.content).getRootView(), false);
        refreshLayout.setRefreshing(false);
    }

    public final void setupWebView() {
        webView.setWebViewClient(new WebViewPageClient());
        WebSettings webSettings = webView.getSettings();
        // Overview mode zooms out to fit a page's width to the screen, and zoom support lets the
        // user scale it back in.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
    // ════════════════════════════════════════════════════════════════════
    //  Life Cycle
    // ════════════════════════════════════════════════════════════════════

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        webView = (WebView) findViewById(R.id.webView);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        // The page loader is switched on before setupWebView starts the load. refreshLayout must
        // already be looked up at this point, because hideLoading uses it when the page finishes.
        UiUtils.setPageLoading(findViewById(android.R.id.content).getRootView(), true);
        setupWebView();
        refreshLayout.setOnRefreshListener(new WebViewRefreshListener(this));
        UiUtils.setupToolbar(this, null, UiUtils.getString(R.string.gartetia), REQUEST_NONE, true);
    }

    @Override
    public final void onBackPressed() {
        // hideLoading runs before goBack, so no indicator left from the current page stays up
        // while the previous page loads from history.
        if (webView.canGoBack()) {
            hideLoading();
            webView.goBack();
        } else super.onBackPressed();
    }

    // ════════════════════════════════════════════════════════════════════
    //  Callbacks
    // ════════════════════════════════════════════════════════════════════

    public final class WebViewPageClient extends WebViewClient {

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoading();
        }

        /**
         * Both onReceivedError forms are overridden. WebView calls the form with errorCode and
         * failingUrl on older platform levels and the WebResourceRequest form on newer ones, so
         * either path hides the loaders.
         */
        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            hideLoading();
        }

        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            hideLoading();
        }

        @Override
        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            hideLoading();
        }

        /**
         * onReceivedHttpError also fires for failing sub-resources such as images, not only the
         * main page, so it can hide the loaders while the page is still loading.
         */
        @Override
        public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            hideLoading();
        }

        /**
         * Every link is loaded in this same WebView. The progress loader is shown, loadUrl is
         * called, and returning true tells WebView the navigation was handled here, so no other
         * app is asked to open the link.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            UiUtils.setProgressLoading(findViewById(android.R.id.content).getRootView(), true);
            view.loadUrl(url);
            return true;
        }
    }
}
