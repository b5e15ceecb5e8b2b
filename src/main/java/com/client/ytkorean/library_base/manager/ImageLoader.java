/*
 * Wraps Glide in one-call helpers that load a URL, file or drawable resource into an ImageView
 * with a chosen shape, placeholder and cache setting. Every helper goes through glide(), which
 * uses the loader's own context or, when that is null, the application's from BaseApplication. A
 * loader comes from with(context), which holds the application context of the given one, or from
 * the shared getInstance(), which has no context. Several methods only forward to
 * loadWithPlaceholder, loadCenterCropRounded, loadRoundImage or loadFile and behave like them. Two
 * nested classes make GIFs loop and draw a result as a view background.
 */
package com.client.ytkorean.library_base.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import java.io.File;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.client.ytkorean.library_base.R;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.widgets.GlideRoundTransform;

public class ImageLoader {
    /**
     * Shared loader without a context, created lazily by getInstance().
     */
    public static ImageLoader instance;
    /** Context the requests are made with; null means the application's. */
    public final Context context;

    public ImageLoader() {
        this(null);
    }

    public ImageLoader(Context context) {
        this.context = context;
    }

    public RequestManager glide() {
        // Requests made with an application context follow the application's lifetime rather than
        // any one page's.
        return Glide.with(context != null ? context : BaseApplication.getContext());
    }

    /** A loader whose requests use the given context's application context. */
    public static ImageLoader with(Context context) {
        // with(null) returns the shared instance. Otherwise each call makes a new loader that
        // holds context.getApplicationContext(), so an Activity passed here is not kept.
        return context == null ? getInstance() : new ImageLoader(context.getApplicationContext());
    }

    public static ImageLoader getInstance(Context context) {
        return with(context);
    }

    public static ImageLoader getInstance() {
        // Creates the shared loader when none exists yet; calls after that return the same object.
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
        // roundingMode goes straight to GlideRoundTransform; HIGH priority and DiskCacheStrategy.ALL
        // apply only to this request.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(roundingMode));

        glide().load(url).apply(options).into(imageView);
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
        // The placeholder shows while loading and the error drawable on failure.
        // DiskCacheStrategy.ALL stores both the original data and the transformed result.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderView)
                .error(errorView);
        glide().load(url).diskCacheStrategy(DiskCacheStrategy.ALL).apply(options).into(imageView);
    }


    public void loadCircleWithPlaceholder(ImageView imageView, String url, @DrawableRes int placeholderView, int errorView) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestOptions options2 = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(placeholderView)
                .error(errorView);
        // The image is circle-cropped and shows placeholderView while loading and errorView on
        // failure.
        glide().load(url).apply(options2).into(imageView);
    }


    /**
     * 加载图片
     */
    public void load(ImageView imageView, String url) {
        glide().load(url).into(imageView);
    }

    public void loadResource(int resId, ImageView imageView) {
        // Boxing to Integer selects Glide's resource-id load, so resId is read as a drawable
        // resource.
        glide().load(Integer.valueOf(resId)).into(imageView);
    }


    /**
     * 加载圆形头像
     */
    public void loadCircle(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestOptions options2 = RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.drawable.default_hejinei);

        // A successful load is circle-cropped; a failed load shows R.drawable.default_hejinei.
        glide()
                .load(url)
                .apply(options2)
                .into(imageView);
    }

    /**
     * 加载圆角
     */
    public void loadCenterCropRounded(ImageView imageView, String url, int roundingMode) {
        // CenterCrop runs before RoundedCorners, so corners are cut on the cropped bitmap that
        // fills the view. roundingMode is the corner radius in pixels; 12, for example, rounds
        // each corner with a 12 px radius.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .dontAnimate()
                .error(R.drawable.default_hejinei)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new Transformation[]{new CenterCrop(), new RoundedCorners(roundingMode)});
        glide().load(url).apply(options).into(imageView);
    }

    /**
     * Forwards to loadWithPlaceholder, so it also caches with DiskCacheStrategy.ALL.
     */
    public void load(ImageView imageView, String url, @DrawableRes int placeholder, @DrawableRes int error) {
        loadWithPlaceholder(imageView, url, placeholder, error);
    }

    /**
     * Same as load(imageView, url): default Glide options, with no placeholder or transform.
     */
    public void loadImage(ImageView imageView, String url) {
        load(imageView, url);
    }

    public void loadUrl(ImageView imageView, String url) {
        glide().load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public void loadPicture(ImageView imageView, String url) {
        // Crops to fill the view, with no corner rounding and no cache override.
        glide().load(url).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    public void loadPictureCircleCrop(ImageView imageView, String url) {
        // Circle crop with no placeholder or error drawable.
        glide().load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** Center-cropped with rounded corners of radius px. */
    public void loadRoundImage(ImageView imageView, String url, int radius) {
        loadCenterCropRounded(imageView, url, radius);
    }

    /**
     * Unlike the three-argument form, this sets no priority, default error drawable or cache
     * override; the given placeholder and error are used instead.
     */
    public void loadRoundImage(ImageView imageView, String url, int radius, @DrawableRes int placeholder, @DrawableRes int error) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error)
                .transform(new Transformation[]{new CenterCrop(), new RoundedCorners(radius)});
        glide().load(url).apply(options).into(imageView);
    }

    /**
     * Same as loadRoundImage(imageView, url, radius).
     */
    public void loadRoundCorner(ImageView imageView, String url, int radius) {
        loadRoundImage(imageView, url, radius);
    }

    /**
     * Same as loadRoundImage(imageView, url, radius).
     */
    public void loadPictureRoundCornerss(ImageView imageView, String url, int radius) {
        loadRoundImage(imageView, url, radius);
    }

    public void loadPictureRoundCornerss(ImageView imageView, String url, int radius, @DrawableRes int placeholder, @DrawableRes int error) {
        loadRoundImage(imageView, url, radius, placeholder, error);
    }

    /**
     * Loads a local file with default Glide options.
     */
    public void loadFile(ImageView imageView, File file) {
        glide().load(file).into(imageView);
    }

    public void displayImage(ImageView imageView, File file) {
        loadFile(imageView, file);
    }

    public void displayImage(ImageView imageView, String url, @DrawableRes int placeholder, @DrawableRes int error) {
        loadWithPlaceholder(imageView, url, placeholder, error);
    }

    /**
     * The listener sees success or failure before the image is set; returning true from it stops
     * Glide from setting the result on imageView.
     */
    public void loadUrlWithListener(ImageView imageView, RequestListener<Drawable> listener, String url) {
        glide().load(url).listener(listener).into(imageView);
    }

    /**
     * Pass to loadUrlWithListener to make animated GIF results loop. Both callbacks return false,
     * so Glide still shows the result or the error as usual.
     */
    public static class GifLoopListener implements RequestListener<Drawable> {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (resource instanceof GifDrawable) {
                // -1: GIF 无限循环播放
                ((GifDrawable) resource).setLoopCount(-1);
            }
            return false;
        }
    }

    /**
     * targetView must be set before the load completes, because the result is applied with
     * setBackground rather than as image content.
     */
    public static class BackgroundTarget extends SimpleTarget<Drawable> {
        public View targetView;

        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            targetView.setBackground(resource);
        }
    }
}
