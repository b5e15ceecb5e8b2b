/*
 * Opens a black full-screen dialog whose ViewPager builds one ImageView per picture on demand and
 * loads each with Glide. The pager starts at the requested index, clamped into range. Tapping any
 * picture dismisses the dialog. The dialog is returned so the caller can also close it.
 */
package com.client.ytkorean.library_base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.client.ytkorean.library_base.widgets.ninegrid.ImageInfo;

import java.util.ArrayList;

/**
 * Full-screen pager over pictures; a tap closes it.
 */
public class ShowPicturesDialog {

    public static Dialog showPictures(Activity activity, ArrayList<ImageInfo> images, int position) {
        // A missing or finishing activity, or no pictures, gives null and shows nothing.
        if (activity == null || activity.isFinishing() || images == null || images.isEmpty()) {
            return null;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The lambda captures the dialog, created before the adapter, so any page can
                // close it.
                imageView.setOnClickListener(v -> dialog.dismiss());
                ImageInfo info = images.get(index);
                // The large picture is preferred; the thumbnail is used when the large URL is null
                // or empty.
                String url = TextUtils.isEmpty(info.bigImageUrl) ? info.thumbnailUrl : info.bigImageUrl;
                // Loading with the application context ties the request to the app rather than to
                // the activity's lifecycle.
                Glide.with(container.getContext().getApplicationContext()).load(url).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                // Undoes the addView above when the pager drops a page.
                container.removeView((View) object);
            }
        });
        // Clamps the start page: with 5 pictures, position 9 becomes 4 and -2 becomes 0.
        pager.setCurrentItem(Math.max(0, Math.min(position, images.size() - 1)));
        dialog.setContentView(pager);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        dialog.show();
        return dialog;
    }
}
