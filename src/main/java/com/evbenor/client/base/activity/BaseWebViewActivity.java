package com.evbenor.client.base.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.client.ytkorean.library_base.utils.ShowPicturesDialog;
import com.client.ytkorean.library_base.widgets.ninegrid.ImageInfo;
import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.base.view.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 *  WebView 加载基类
 */

public abstract class BaseWebViewActivity<T extends BasePresenter> extends BasePickActivity<T> implements IBaseView {

    // 视频全屏参数
    public FrameLayout fullscreenHolder;
    /**
     * Read by the page client: false until the first page finish, which triggers one reload.
     */
    public boolean fullscreen = false;

    public class JsOperation {
        public List<String> imageUrls;
        public int position;
        public BaseWebViewActivity activity;

        @JavascriptInterface
        public void openImage(String img) {
            // Each call replaces the list with one URL, so position must be 0 for the viewer to
            // open that image.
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
            activity.finish();
        }
    }

    public static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        /**
         * Consumes every touch so views under the full-screen video get none.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {

            return true;
        }

    }
}
