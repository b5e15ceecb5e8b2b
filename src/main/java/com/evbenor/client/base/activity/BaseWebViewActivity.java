/*
 * Base for screens that show pages in the X5 WebView. Each nested helper holds a reference to the
 * activity, which must be set before use. JsOperation answers calls from page script.
 * ContentHeightWebViewClient reloads the page once and resizes the view to fit its content.
 * FullscreenChromeClient moves full-screen video into a black holder on the decor view and
 * switches the orientation.
 */
package com.evbenor.client.base.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.client.ytkorean.library_base.utils.ShowPicturesDialog;
import com.client.ytkorean.library_base.widgets.X5WebView;
import com.client.ytkorean.library_base.widgets.ninegrid.ImageInfo;
import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.base.view.IBaseView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 *  WebView 加载基类
 */

public abstract class BaseWebViewActivity<T extends BasePresenter> extends BasePickActivity<T> implements IBaseView {

    // 视频全屏参数
    public FrameLayout fullscreenHolder;
    /**
     * Shared with ContentHeightWebViewClient: it stays false until the first finished page
     * triggers the one-time reload.
     */
    public boolean reloadedOnce = false;

    public class JsOperation {
        /**
         * Must be non-null before openImage is called; each call clears it and leaves only the
         * latest image.
         */
        public List<String> imageUrls;
        public int position;
        public BaseWebViewActivity activity;

        @JavascriptInterface
        public void openImage(String img) {
            // The call may arrive off the UI thread, so the list is copied and the dialog is shown
            // through runOnUiThread; position is passed as the starting index into this one-item
            // list.
            imageUrls.clear();
            imageUrls.add(img);
            final List<String> urls = new ArrayList<>(imageUrls);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    for (int i=0;i<urls.size();i++){
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(urls.get(i));
                        info.setBigImageUrl(urls.get(i));
                        imageInfo.add(info);
                    }
                    ShowPicturesDialog.showPictures(activity.getActivity(), imageInfo,position);
                }
            });
        }
        @JavascriptInterface
        public void webfinish(){
            // Lets page script close the screen.
            activity.finish();
        }
    }

    public static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            // Consumes every touch that reaches the holder, so nothing gets through to the views
            // beneath the full-screen video.
            return true;
        }

    }

    public static class ContentHeightWebViewClient extends WebViewClient {
        public BaseWebViewActivity activity;

        public X5WebView webView;
        @Override
        public void onPageFinished(WebView view, String url) {
            // The first finished page triggers one reload for the activity; the reload's own
            // finish skips this step because the flag is then set.
            if (!activity.reloadedOnce){
                webView.reload();
                activity.reloadedOnce= true;
            }
            // After each finish it waits 500 ms, measures the view with no height limit, sets its
            // height to the measured content height, and then hides the loading dialog.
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

    public static class FullscreenChromeClient extends WebChromeClient {
        public BaseWebViewActivity activity;
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            //对 video 进行全屏的代码
            FrameLayout decor = (FrameLayout)activity.getWindow().getDecorView();
            // Wraps the video view in a black, touch-consuming holder added on top of the decor
            // view, then turns the screen to landscape.
            activity.fullscreenHolder = new BaseWebViewActivity.FullscreenHolder(activity.getActivity());
            activity.fullscreenHolder.addView(view);
            decor.addView(activity.fullscreenHolder);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        @Override
        public void onHideCustomView() {
            // Undoes onShowCustomView: it removes the holder, clears the field and returns to
            // portrait.
            FrameLayout decor = (FrameLayout)activity.getWindow().getDecorView();
            decor.removeView(activity.fullscreenHolder);
            activity.fullscreenHolder = null;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
