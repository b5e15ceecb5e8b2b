/*
 * Feedback screen that shows a web page inside a pull-to-refresh frame. initData sets up the frame
 * and the WebView, then posts the user's nickname, avatar and id as form data. Links load in the
 * same view, and one custom scheme goes to the system instead. When the page asks for a file
 * upload, a chrome client opens a chooser, keeps the page's callback in a shared field, and
 * onActivityResult returns the picked file through it. Both the back key and the header's back
 * icon step back through web history before closing the screen.
 */
package com.evbenor.client.ui.my.feedback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.client.ytkorean.library_base.constants.Constants;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.evbenor.client.widgets.MyCustomHeader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 反馈
 * */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackConstract.View {
    /**
     * These view fields are filled by the generated binding class and set back to null when it
     * unbinds.
     */
    public ImageView ivLeft;
    public TextView tvHeadback;
    public TextView tvTitle;
    public ImageView ivRight;
    public LinearLayout headAll;
    public WebView webFeedback;
    public PtrClassicFrameLayout ptrframe;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        tvTitle.setText("意见反馈");
        ptrframe.setResistance(1.7f);
        ptrframe.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrframe.disableWhenHorizontalMove(true);
        WebSettings webSettings = webFeedback.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //  设置 webViewClient
        WebViewClient wvc = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The null check is needed because unbind clears ptrframe, and a page load can
                // still finish after that.
                super.onPageFinished(view, url);
                //取消刷新
                if (ptrframe != null)
                    ptrframe.refreshComplete();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);
                //拦截 url，防踩坑
                if (null == url) return false;
                try {
                    // URLs with this scheme are handed to whatever app registers for them. If
                    // starting that app throws, for example because no app handles the scheme,
                    // returning false leaves the url to the WebView.
                    if (url.startsWith("weixin://")) {//拦截自定义 url
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(intent);    //防止异常
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }

                // Every other url loads in this same view, so links never leave the screen, and
                // returning true marks the url as handled.
                view.loadUrl(url);
                return true;
            }
        };
        webFeedback.setWebViewClient(wvc);
        webFeedback.setWebChromeClient(new XHSWebChromeClient());
        // 使用postUrl
        String postData = "nickname=" + encode(Constants.User.nickName) + "&avatar=" + encode(Constants.User.icon) + "&openid=" + encode(Constants.User.openId);

        // Each field value is form-encoded so that separators stay inside one field. For example,
        // a nickname of A B&C is sent as A+B%26C rather than splitting into a stray extra
        // parameter.
        webFeedback.postUrl("https://support.qq.com/product/336793", postData.getBytes());

        //添加一个头
        MyCustomHeader header = new MyCustomHeader(this);
        ptrframe.setHeaderView(header);
        ptrframe.addPtrUIHandler(header);

        ptrframe.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }

            // A refresh posts the same form built in initData again, so the page reloads with the
            // same user fields.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 使用postUrl
                webFeedback.postUrl("https://support.qq.com/product/336793",postData.getBytes());
            }
        });
        ptrframe.setLastUpdateTimeRelateObject(this);
        ptrframe.setDurationToClose(200);
        ptrframe.setDurationToCloseHeader(1000);
        ptrframe.setPullToRefresh(false);
        ptrframe.setKeepHeaderWhenRefresh(true);
    }

    // Form-encodes a post parameter value; null is sent as "null"
    private static String encode(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down event is acted on, so one press steps back one page of web history, or
        // closes the screen when there is none; returning true keeps default handling out.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webFeedback.canGoBack()) {
                webFeedback.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
    public class XHSWebChromeClient extends WebChromeClient {
        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // An earlier request that is still waiting gets null, which cancels it before its
            // callback is replaced, since each callback should receive exactly one answer.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
            }
            fileCallback = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // Only the first accept type the page lists becomes the intent's MIME type; if the
            // page lists none, any file type is offered.
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                i.setType(fileChooserParams.getAcceptTypes()[0]);
            } else {
                i.setType("*/*");
            }
            // Request code 100 must match the check in onActivityResult, and returning true tells
            // the WebView that the chooser is being handled.
            startActivityForResult(Intent.createChooser(i, "File Chooser"), 100);
            return true;
        }
    }

    public ValueCallback<Uri[]> fileCallback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT >= 21 && requestCode == 100) {
            if (null == fileCallback) {
                return;
            }
            // parseResult turns the chooser's result into a Uri array, or null if the chooser was
            // cancelled. Clearing the field afterwards stops a later request from cancelling this
            // already-answered callback.
            fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            fileCallback = null;
        }
    }


    /**
     * Bound to the header's left icon by the view binding, and behaves the same as the back key.
     */
    public void onViewClicked() {
        if (webFeedback.canGoBack())
            webFeedback.goBack();
        else finish();
    }
}
