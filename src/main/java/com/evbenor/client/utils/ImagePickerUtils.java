/*
 * Builds configurations for the photo picker with the camera and cropping turned on, and shows
 * thumbnails through Glide. The one-argument overload requests a square crop, and the two-argument
 * overload lets the caller choose.
 */
package com.evbenor.client.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.widget.GFImageView;

/**
 * The photo picker's configuration: camera and cropping on, thumbnails through Glide.
 */
public class ImagePickerUtils {

    /** Square cropping (for avatars). */
    public CoreConfig initImagePicker(Context context) {
        return initImagePicker(context, true);
    }

    /** cropSquare false lets the user crop to any shape. */
    public CoreConfig initImagePicker(Context context, boolean cropSquare) {
        // The function config holds what the picker may do, and the core config at 744 adds the
        // image loader and the default theme.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setCropSquare(cropSquare)
                .build();
        return new CoreConfig.Builder(context, new GlideImageLoader(), ThemeConfig.DEFAULT)
                .setFunctionConfig(functionConfig)
                .build();
    }

    /** Shows the picker's thumbnails with Glide. */
    public static class GlideImageLoader implements ImageLoader {
        @Override
        public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
            // A positive width and height make Glide decode at that size; otherwise the image
            // loads at its natural size, with defaultDrawable shown until then.
            if (width > 0 && height > 0) {
                Glide.with(activity).load(path).placeholder(defaultDrawable).override(width, height).into(imageView);
            } else {
                Glide.with(activity).load(path).placeholder(defaultDrawable).into(imageView);
            }
        }

        @Override
        public void clearMemoryCache() {
        }
    }
}
