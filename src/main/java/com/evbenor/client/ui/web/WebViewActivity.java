/*
 * Shows a web page inside the app. start packs every option into intent extras, and initView reads
 * them back to set up the title bar, the share button, the bottom button and the WebView. The
 * WebView loads http, https and file links itself and hands any other scheme to an outside app.
 * Back steps out of fullscreen first, then goes back through the page history, and closes the
 * screen last. Loading is shown only when a URL was given, and each finished page hides it.
 */
package com.evbenor.client.ui.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.client.ytkorean.library_base.utils.WxShareUtil;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseWebViewActivity;
import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.utils.ShowPopWinowUtil;
import com.evbenor.client.utils.WxUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;

/**
 * An in-app web page: a title bar (back, title, optional share), the page, and an optional bottom
 * button that copies a WeChat id and opens WeChat, or opens a mini program. Back goes back in the
 * page first, then closes the screen. Also reached through the route /web/Web with the extras below.
 */
@Route(path = "/web/Web")
public class WebViewActivity extends BaseWebViewActivity<BasePresenter> {

    /**
     * These keys are also the extra names for callers that arrive through the route, so renaming
     * one breaks those callers.
     */
    public static final String EXTRA_URL = "webUrl";
    public static final String EXTRA_TITLE = "webTitle";
    public static final String EXTRA_SHOW_TITLE = "showTitle";
    public static final String EXTRA_SHOW_SHARE = "showShareBtn";
    public static final String EXTRA_SHARE_TITLE = "shareTitle";
    public static final String EXTRA_SHARE_DESC = "shareDesc";
    public static final String EXTRA_BOTTOM_TEXT = "bottomText";
    public static final String EXTRA_WIN_WEIXIN = "winWeixin";
    public static final String EXTRA_MINI_PROGRAM_PATH = "miniprogramPath";
    public static final String EXTRA_EXTEND = "extendString";

    public WebView webView;
    public TextView tvTitle;
    public FullscreenChromeClient chromeClient;

    public static void start(Context context, String url, String title, boolean showTitle, boolean showShareBtn,
                             String shareTitle, String shareDesc) {
        // Passes null for the bottom-button and mini-program extras, so the bottom button stays
        // hidden.
        start(context, url, title, showTitle, showShareBtn, shareTitle, shareDesc, null, null, null, null);
    }

    public static void start(Context context, String url, String title, boolean showTitle, boolean showShareBtn,
                             String shareTitle, String shareDesc, String bottomText, String winWeixin, String miniprogramPath) {
        start(context, url, title, showTitle, showShareBtn, shareTitle, shareDesc, bottomText, winWeixin, miniprogramPath, null);
    }

    /**
     * bottomText labels the bottom button (none when empty); its tap copies winWeixin and opens
     * WeChat, or else opens the mini program at miniprogramPath with extendString as its extend
     * data. shareTitle and shareDesc are the texts of the share sheet (default: the title).
     */
    public static void start(Context context, String url, String title, boolean showTitle, boolean showShareBtn,
                             String shareTitle, String shareDesc, String bottomText, String winWeixin,
                             String miniprogramPath, String extendString) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_URL, url);
        extras.putString(EXTRA_TITLE, title);
        extras.putBoolean(EXTRA_SHOW_TITLE, showTitle);
        extras.putBoolean(EXTRA_SHOW_SHARE, showShareBtn);
        extras.putString(EXTRA_SHARE_TITLE, shareTitle);
        extras.putString(EXTRA_SHARE_DESC, shareDesc);
        extras.putString(EXTRA_BOTTOM_TEXT, bottomText);
        extras.putString(EXTRA_WIN_WEIXIN, winWeixin);
        extras.putString(EXTRA_MINI_PROGRAM_PATH, miniprogramPath);
        extras.putString(EXTRA_EXTEND, extendString);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtras(extras);
        // Starting an activity from a context that is not an Activity requires a new task; without
        // this flag startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        final String url = intent.getStringExtra(EXTRA_URL);
        final String title = intent.getStringExtra(EXTRA_TITLE);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // The title bar is shown unless the caller turns it off; the share button at 368 is hidden
        // unless the caller turns it on.
        findViewById(R.id.rl_title).setVisibility(intent.getBooleanExtra(EXTRA_SHOW_TITLE, true) ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        View share = findViewById(R.id.iv_share);
        share.setVisibility(intent.getBooleanExtra(EXTRA_SHOW_SHARE, false) ? View.VISIBLE : View.GONE);
        // The extras are read at tap time. The share link uses the page's current URL, which may
        // differ from the starting one after navigation, and empty share texts fall back to
        // whatever the title bar shows at that moment.
        share.setOnClickListener(v -> {
            String shareTitle = intent.getStringExtra(EXTRA_SHARE_TITLE);
            String shareDesc = intent.getStringExtra(EXTRA_SHARE_DESC);
            String current = webView.getUrl() != null ? webView.getUrl() : url;
            ShowPopWinowUtil.showShareLink(this, current,
                    TextUtils.isEmpty(shareTitle) ? tvTitle.getText().toString() : shareTitle,
                    TextUtils.isEmpty(shareDesc) ? tvTitle.getText().toString() : shareDesc,
                    R.mipmap.ic_launcher_share);
        });

        TextView bottom = findViewById(R.id.tv_bottom);
        String bottomText = intent.getStringExtra(EXTRA_BOTTOM_TEXT);
        bottom.setText(bottomText);
        // A null or empty label hides the button, so its click handler can then never run.
        bottom.setVisibility(TextUtils.isEmpty(bottomText) ? View.GONE : View.VISIBLE);
        bottom.setOnClickListener(v -> {
            String winWeixin = intent.getStringExtra(EXTRA_WIN_WEIXIN);
            String miniprogramPath = intent.getStringExtra(EXTRA_MINI_PROGRAM_PATH);
            // A WeChat id takes priority over a mini-program path; when both are empty the tap
            // does nothing.
            if (!TextUtils.isEmpty(winWeixin)) {
                WxUtil.copyWxAndOpen(this, winWeixin);
            } else if (!TextUtils.isEmpty(miniprogramPath)) {
                WxShareUtil.openMiniProgram(miniprogramPath, intent.getStringExtra(EXTRA_EXTEND));
            }
        });

        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Exposes the bridge to page scripts as the global "android", starting with an empty image
        // list and a reference back to this screen.
        JsOperation bridge = new JsOperation();
        bridge.imageUrls = new ArrayList<>();
        bridge.activity = this;
        webView.addJavascriptInterface(bridge, "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Returning false lets the WebView load these links itself.
                if (link.startsWith("http://") || link.startsWith("https://") || link.startsWith("file://")) {
                    return false;
                }
                // weixin://, alipays://, tel: and the like go to the app that handles them.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e) {
                    showToast("未安装对应的应用");
                }
                // Returns true on both paths, so the WebView never tries to load a scheme it
                // cannot handle, even when no app opened it.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String link) {
                // Runs after every page load, including later navigations, while showLoading runs
                // only once, before the first load.
                hideLoading();
                // The page's own title replaces the bar text only when the caller gave no title.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(view.getTitle())) {
                    tvTitle.setText(view.getTitle());
                }
            }
        });
        chromeClient = new FullscreenChromeClient();
        chromeClient.activity = this;
        webView.setWebChromeClient(chromeClient);
        // With no URL the page stays blank and no loading indicator is shown.
        if (!TextUtils.isEmpty(url)) {
            showLoading();
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // When fullscreenHolder is not null, back first asks the chrome client to leave
        // fullscreen, and the page stays where it is.
        if (fullscreenHolder != null) {
            chromeClient.onHideCustomView();
        } else if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onExtraDestroy() {
        // webView is null if initView never ran, so the null check is needed before destroy.
        if (webView != null) {
            webView.destroy();
        }
    }
}
