/*
 * Subclasses call initWebView with their X5WebView once the layout is bound; from then on web
 * links load in that same view and back presses walk its page history before leaving the screen. A
 * loading dialog shown for a load is dismissed when the page finishes. The view is destroyed
 * before the base teardown runs.
 */
package com.client.ytkorean.library_base.base.activity;

import androidx.appcompat.app.ActionBar;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.widgets.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * A library screen that shows H5 pages in an X5WebView: links open inside the view and the
 * loading dialog covers a page load.
 */
public abstract class BaseWebViewActivity<T extends BasePresenter> extends BaseActivity<T> {

    public X5WebView webView;

    public void initWebView(X5WebView view) {
        webView = view;
        view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Only http and https links are loaded here; other schemes return false and are
                // left to the WebView's own handling.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    webView.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Any loading dialog the subclass opened for this load is closed once the page is
                // done.
                dismissLoading();
            }
        });
        view.setWebChromeClient(new WebChromeClient());
    }

    /** Shows or hides the screen's title bar. */
    public void setTitleVisible(boolean visible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (visible) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page first; only with no page history does it leave the
        // screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            // Clearing the field makes a later back press fall through to the default behaviour.
            webView = null;
        }
        super.onDestroy();
    }
}
