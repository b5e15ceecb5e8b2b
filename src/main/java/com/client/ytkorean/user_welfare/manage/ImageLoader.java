/*
 * Thin helper over Glide that loads an image URL into an ImageView, using the context given at
 * construction. Each method builds a fresh request. One does a plain cross-fade load, one does a
 * center-cropped load with rounded corners, and one adds a listener that makes animated GIFs loop
 * without end. ImageLoader.from is a shorthand for the constructor, and OptionPictureAdapter uses
 * it to create a new loader on each bind.
 */
package com.client.ytkorean.user_welfare.manage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class ImageLoader {

    /**
     * Passed to Glide.with on every request, so it must still be valid whenever a load is started.
     */
    public Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader from(Context context) {
        return new ImageLoader(context);

    }


    public void loadCrossFade(ImageView imageView, String imgUrl) {
        Glide.with(context)
                .load(imgUrl)
                .skipMemoryCache(false)
                .transition(new DrawableTransitionOptions().crossFade())//渐显动画
                .into(imageView);//图片显示到哪个控件里
    }

    public void loadRounded(ImageView imageView, String imgUrl, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap that
        // fills the view rather than on the source image; the radius is in pixels, e.g. 8 gives
        // 8px corners.
        RequestOptions options = new RequestOptions()
                .transform(new Transformation[]{new CenterCrop(), new RoundedCorners(radius)});//圆角
        Glide.with(context)
                .load(imgUrl)//图片地址
                .skipMemoryCache(false)
                .apply(options)//圆角
                .transition(new DrawableTransitionOptions()
                        .crossFade())//动画
                .into(imageView);
    }


    public void loadGif(ImageView imageView, String imgUrl) {
        Glide.with(context)
                .load(imgUrl)//图片地址
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        // Static images arrive as other Drawable types and pass through unchanged.
                        if (drawable instanceof GifDrawable) {//加载gif
                            GifDrawable resource = (GifDrawable) drawable;
                            resource.setLoopCount(-1);//GIF播放次数  -1永久播放  1 播放一次
                        }
                        return false;
                    }
                }).into(imageView);//图片显示到哪个控件里
    }
}
