/*
 * Binds tutorial video list rows. A row with type 0 is a regular video card, and a row of any
 * other type is an advertising image. Regular cards use the fixed cover height from coverHeight
 * and show the like, title and tag views. Advertising rows size the cover to the image and hide
 * those views. Both kinds then set the like icon, the explain marker, the text fields and the
 * click listeners.
 */
package com.evbenor.client.ui.tutorial.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DrawableUtil;
import com.evbenor.client.R;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;

import java.util.List;

public class TutorialListAdapter extends BaseQuickAdapter<TutorialVideoListBean.DataBean, BaseViewHolder> {
    /**
     * Cover height in pixels for type 0 rows. It stays 0 until setCoverHeight is called, and only
     * rows bound after that call use the new value.
     */
    public int coverHeight;

    public TutorialListAdapter(List<TutorialVideoListBean.DataBean> dataList) {
        super(R.layout.item_tutorial_list, dataList);
    }

    public void setCoverHeight(int height) {
        this.coverHeight = height;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TutorialVideoListBean.DataBean bean) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getView(R.id.mCover).getLayoutParams();
        if (bean.getType() == 0) {
            layoutParams.height = coverHeight;
            ((ImageView) holder.getView(R.id.mCover)).setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.with(mContext).load((ImageView) holder.getView(R.id.mCover), bean.getCoverImageUrl());
            holder.getView(R.id.mLike).setVisibility(View.VISIBLE);
            holder.getView(R.id.mTitle).setVisibility(View.VISIBLE);
            holder.getView(R.id.mTag).setVisibility(View.VISIBLE);
        } else {
            // Scale type and view visibility change only when advertising data is present. A
            // non-zero type with no advertising gets WRAP_CONTENT height and nothing else from
            // this branch.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (bean.getAdvertising() != null) {
                ((ImageView) holder.getView(R.id.mCover)).setScaleType(ImageView.ScaleType.MATRIX);
                ((ImageView) holder.getView(R.id.mCover)).setAdjustViewBounds(true);
                ImageLoader.with(mContext).load((ImageView) holder.getView(R.id.mCover), bean.getAdvertising().getImage());
                holder.getView(R.id.mLike).setVisibility(View.GONE);
                holder.getView(R.id.mTitle).setVisibility(View.GONE);
                holder.getView(R.id.mTag).setVisibility(View.GONE);
            }
        }
        // The params object is changed in place above. Setting it back makes the view lay itself
        // out again with the new height.
        holder.getView(R.id.mCover).setLayoutParams(layoutParams);
        if (bean.getIsLike() == 1) {
            DrawableUtil.setTextLeftDrawable(R.drawable.hljc_icon_shoucang2, (TextView) holder.getView(R.id.mLike));
        } else {
            DrawableUtil.setTextLeftDrawable(R.drawable.hljc_icon_shoucang, (TextView) holder.getView(R.id.mLike));
        }
        if (bean.getIsExplain() == 1) {
            holder.getView(R.id.mStep).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.mStep).setVisibility(View.GONE);
        }
        holder.setText(R.id.mTitle, bean.getTitle());
        holder.setText(R.id.mLike, String.format("%d", bean.getLikeNum()));
        holder.setText(R.id.mTag, bean.getDealLabel());
        holder.addOnClickListener(R.id.item_all, R.id.mLike);
    }
}
