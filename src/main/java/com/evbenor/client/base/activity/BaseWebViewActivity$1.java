package com.evbenor.client.base.activity;

import android.view.View;
import android.view.ViewGroup;

import com.client.ytkorean.library_base.widgets.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BaseWebViewActivity$1 extends WebViewClient {
    public BaseWebViewActivity activity;

    public X5WebView webView;
    @Override
    public void onPageFinished(WebView view, String url) {
        // The first finish reloads once and sets the flag, so the reload's own finish does not
        // reload again.
        if (!activity.fullscreen){
            webView.reload();
            activity.fullscreen= true;
        }
        // After 500 ms the view is measured unbounded and sized to its full content height;
        // loading hides even when webView is null.
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (webView!=null){
                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    webView.measure(w, h);
                    ViewGroup.LayoutParams p = webView.getLayoutParams();
                    p.height = webView.getMeasuredHeight();
                    webView.setLayoutParams(p);
                }
                activity.hideLoading();
            }
        }, 500);
        super.onPageFinished(view, url);
    }
}
