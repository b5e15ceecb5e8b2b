package com.client.ytkorean.library_base.manager;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.client.ytkorean.library_base.R;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.widgets.GlideRoundTransform;

public class ImageLoader {
    public static ImageLoader instance;

    public static ImageLoader getInstance() {
        // Created on the first call that finds it null; later calls return that object.
        if (instance == null) synchronized (ImageLoader.class) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * 图片加载圆角(10,12 ...)
     *
     * @param imageView    ImageView
     * @param url          path
     * @param roundingMode roundingMode = 10 = 12
     */
    public void loadRounded(ImageView imageView, String url, int roundingMode) {
        // roundingMode goes straight to GlideRoundTransform; HIGH priority and DiskCacheStrategy.a
        // apply only to this request.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.a)
                .a(new GlideRoundTransform(roundingMode));

        // Requests use the application context, so they follow the app's lifecycle and are not
        // paused or cleared with the view's activity.
        Glide.with(BaseApplication.getContext()).load(url).apply(options).into(imageView);
    }

    /**
     * 图片带有头像的加载
     *
     * @param imageView       ImageView
     * @param url             path
     * @param placeholderView loading
     * @param errorView       load failed
     */
    public void loadWithPlaceholder(ImageView imageView, String url, @DrawableRes int placeholderView, int errorView) {
        RequestOptions options = new RequestOptions()
                .d(placeholderView)
                .a(errorView);
        Glide.with(BaseApplication.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.a).apply(options).into(imageView);
    }


    public void loadCircleWithPlaceholder(ImageView imageView, String url, @DrawableRes int placeholderView, int errorView) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .d()
                .diskCacheStrategy(DiskCacheStrategy.a);
        RequestOptions options2 = RequestOptions.bitmapTransform(new CircleCrop())
                .d(placeholderView)
                .a(errorView);
        Glide.with(BaseApplication.getContext()).load(url).apply(options2).into(imageView);
    }


    /**
     * 加载图片
     */
    public void load(ImageView imageView, String url) {
        Glide.with(BaseApplication.getContext()).load(url).into(imageView);
    }

    public void loadResource(int resId, ImageView imageView) {
        // Boxed to Integer so Glide takes it as a resource id rather than another model type.
        Glide.with(BaseApplication.getContext()).load(Integer.valueOf(resId)).into(imageView);
    }


    /**
     * 加载圆形头像
     */
    public void loadCircle(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .d()
                .diskCacheStrategy(DiskCacheStrategy.a);
        RequestOptions options2 = RequestOptions.bitmapTransform(new CircleCrop())
                .a(R.drawable.default_hejinei);

        Glide.with(BaseApplication.getContext())
                .load(url)
                .apply(options2)
                .into(imageView);
    }

    /**
     * 加载圆角
     */
    public void loadCenterCropRounded(ImageView imageView, String url, int roundingMode) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .d()
                .a(R.drawable.default_hejinei)
                .diskCacheStrategy(DiskCacheStrategy.a)
                .a(new Transformation[]{new CenterCrop(), new RoundedCorners(roundingMode)});
        Glide.with(BaseApplication.getContext()).load(url).apply(options).into(imageView);
    }
}
