/*
 * Shows a list of contract image sources, one per row, in the item_image_contracts layout. A
 * source starting with "http" is fetched through Glide as a full-size bitmap. Once it arrives, its
 * width goes into Constants.contractWidth and a PNG copy is written to OriginalContract.png under
 * Constants.getImageDir(). Any other non-empty source is read as a local file path with caching
 * turned off, and an empty or null item leaves the row's image view untouched.
 */
package com.client.ytkorean.netschool.ui.Contracts.oneStep;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.netschool.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class ContractsShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Each element of the list is either a remote URL or a local file path, and the list becomes
     * the adapter's data.
     */
    public ContractsShowAdapter(List<String> urls) {
        super(R.layout.item_image_contracts, urls);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // An empty or null item triggers no load, so a recycled row keeps whatever image it showed
        // before.
        if (!TextUtils.isEmpty(item)) {
            if (item.startsWith("http")) {
                RequestOptions options = new RequestOptions();
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                // Integer.MIN_VALUE is Glide's original-size marker, so the bitmap is decoded at
                // the source's own dimensions rather than the view's.
                options.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
                // RGB_565 stores 2 bytes per pixel instead of 4, halving memory for a full-size
                // contract at the cost of any alpha channel.
                options.format(DecodeFormat.PREFER_RGB_565);
                Glide.with(mContext).asBitmap().apply(options).load(item).into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.mImage)) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The superclass call puts the bitmap into the ImageView; everything after
                        // it only records the size and saves a copy.
                        super.onResourceReady(resource, transition);
                        // The width is kept in a static field, so whichever remote image finishes
                        // loading last decides the stored value.
                        Constants.contractWidth = resource.getWidth();
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument of 100 has no effect on the
                        // output bytes.
                        resource.compress(Bitmap.CompressFormat.PNG, 100, output);
                        byte[] bytes = output.toByteArray();
                        if (bytes != null) {
                            File file = new File(Constants.getImageDir() + "OriginalContract.png");
                            // The old file is removed first, so the path always holds only the
                            // most recently loaded remote contract.
                            if (file.exists()) {
                                file.delete();
                            }
                            try {
                                OutputStream out = new FileOutputStream(file);
                                // The inner finally closes the stream even when write fails; the
                                // outer catches only print open and write errors and let binding
                                // continue.
                                try {
                                    out.write(bytes);
                                } finally {
                                    out.close();
                                }
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                RequestOptions options = new RequestOptions();
                // Skipping both disk and memory caches makes a file rewritten at the same path
                // load fresh each time instead of coming from a cache.
                options.diskCacheStrategy(DiskCacheStrategy.NONE);
                options.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
                options.skipMemoryCache(true);
                options.format(DecodeFormat.PREFER_RGB_565);
                Glide.with(mContext).load(new File(item)).apply(options).into((ImageView) helper.getView(R.id.mImage));
            }
        }
    }
}
