package com.evbenor.client.base.activity;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class BaseWebViewActivity$2 extends WebChromeClient {
    public BaseWebViewActivity activity;
     @Override
     public void onProgressChanged(WebView view, int newProgress) {

     }
     /**
      * Wraps the video view in a black, touch-consuming holder on the decor view, covering the
      * whole window, then asks for landscape.
      */
     @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        //对 video 进行全屏的代码
         FrameLayout decor = (FrameLayout)activity.getWindow().getDecorView();
         activity.fullscreenHolder = new BaseWebViewActivity.FullscreenHolder(activity.getActivity());
         activity.fullscreenHolder.addView(view);
         decor.addView(activity.fullscreenHolder);
         activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    /**
     * Undoes onShowCustomView and returns to portrait; both orientation calls go through
     * BaseActivity's API 26 check.
     */
    @Override
    public void onHideCustomView() {
        FrameLayout decor = (FrameLayout)activity.getWindow().getDecorView();
        decor.removeView(activity.fullscreenHolder);
        activity.fullscreenHolder = null;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
