/*
 * Binds tutorial video list entries into item_path_learning_detail_2 rows, which take one of two
 * forms chosen by the entry's type. Type 0 is a video card whose cover uses the height passed to
 * setCoverHeight. Any other type shows the advertising image at its natural height, with the card
 * texts hidden. After either branch the like icon, title, like count and tag are filled in. Clicks
 * on item_all and mLike are registered for the adapter's child-click listener.
 */
package com.evbenor.client.ui.pathlearning.adapter;

import android.graphics.Color;
import android.view.View;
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

public class PathLearningDetailTwoAdapter extends BaseQuickAdapter<TutorialVideoListBean.DataBean, BaseViewHolder> {
    /**
     * Cover height in pixels for type 0 rows. It stays 0 until setCoverHeight runs, which would
     * give those covers no height, so set it before rows bind.
     */
    public int coverHeight;

    public PathLearningDetailTwoAdapter(List<TutorialVideoListBean.DataBean> mList) {
        super(R.layout.item_path_learning_detail_2, mList);
    }

    public void setCoverHeight(int height) {
        coverHeight = height;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TutorialVideoListBean.DataBean item) {
        // Both branches change these params in place, and they are written back after the branch
        // so the cover's new height takes effect.
        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.mCover).getLayoutParams();
        TextView tv_member = helper.getView(R.id.tv_member);
        if (item.getType() == 0) {
            mLayoutParams.height = coverHeight;
            ((ImageView) helper.getView(R.id.mCover)).setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.with(mContext).load((ImageView) helper.getView(R.id.mCover), item.getCoverImageUrl());
            helper.getView(R.id.mLike).setVisibility(View.VISIBLE);
            helper.getView(R.id.mTitle).setVisibility(View.VISIBLE);
            helper.getView(R.id.mTag).setVisibility(View.VISIBLE);
            tv_member.setVisibility(View.VISIBLE);
            if (item.isMember()) {
                tv_member.setText("会员免费");
                tv_member.setTextColor(Color.parseColor("#baa655"));
            } else {
                tv_member.setText("免费");
                tv_member.setTextColor(Color.parseColor("#474fe9"));
            }
        } else {
            tv_member.setVisibility(View.GONE);
            // Wrap-content height together with adjustViewBounds lets the ad image take its height
            // from its own aspect ratio.
            mLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            if (item.getAdvertising() != null) {
                ((ImageView) helper.getView(R.id.mCover)).setScaleType(ImageView.ScaleType.MATRIX);
                ((ImageView) helper.getView(R.id.mCover)).setAdjustViewBounds(true);
                ImageLoader.with(mContext).load((ImageView) helper.getView(R.id.mCover), item.getAdvertising().getImage());
                helper.getView(R.id.mLike).setVisibility(View.GONE);
                helper.getView(R.id.mTitle).setVisibility(View.GONE);
                helper.getView(R.id.mTag).setVisibility(View.GONE);
            }
        }
        helper.getView(R.id.mCover).setLayoutParams(mLayoutParams);
        // Only an isLike of exactly 1 picks the shoucang2 icon; every other value, including 0,
        // gets the plain one.
        if (item.getIsLike() == 1) {
            DrawableUtil.setTextLeftDrawable(R.drawable.hljc_icon_shoucang2, (TextView) helper.getView(R.id.mLike));
        } else {
            DrawableUtil.setTextLeftDrawable(R.drawable.hljc_icon_shoucang, (TextView) helper.getView(R.id.mLike));
        }
        helper.setText(R.id.mTitle, item.getTitle());
        // The count is formatted as a decimal integer, e.g. 37 becomes "37".
        helper.setText(R.id.mLike, String.format("%d", item.getLikeNum()));
        helper.setText(R.id.mTag, item.getDealLabel());
        helper.addOnClickListener(new int[]{R.id.item_all, R.id.mLike});
    }
}
