/*
 * Renders a mixed list of section headers and category tags for the video category grid. Items of
 * type 0 are cast to SearchVideoTitleBean and show a title with an icon. Items of type 1 are cast
 * to SearchVideoTagBean and show a name plus an optional badge, whose background is tinted by the
 * badge text. Only tag rows register a click on item_all, which reaches the host's child-click
 * listener.
 */
package com.evbenor.client.ui.shortvideo.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.utils.DrawableUtil;
import com.evbenor.client.R;
import com.evbenor.client.module.shotvideo.SearchVideoTagBean;
import com.evbenor.client.module.shotvideo.SearchVideoTitleBean;

import java.util.List;

public class VideoSearchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each item type maps to its own layout; no layout is registered here for any other
     * getItemType value.
     */
    public VideoSearchAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_video_search_title);
        addItemType(1, R.layout.item_video_search_content);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                // The cast relies on every type-0 item being a SearchVideoTitleBean; any other
                // class reporting type 0 throws ClassCastException here.
                SearchVideoTitleBean searchVideoTitleBean = (SearchVideoTitleBean) item;
                viewHolder.setText(R.id.mContent, searchVideoTitleBean.getTitle())
                        .setImageResource(R.id.mDraw, searchVideoTitleBean.getDrawRes());
                break;
            case 1:
                SearchVideoTagBean searchVideoTagBean = (SearchVideoTagBean) item;
                viewHolder.setText(R.id.mContent, searchVideoTagBean.getContent())
                        .setText(R.id.mTag, searchVideoTagBean.getTag());
                // INVISIBLE rather than GONE keeps the badge's space, so tag names line up whether
                // or not a badge shows.
                if (!TextUtils.isEmpty(searchVideoTagBean.getTag())) {
                    viewHolder.getView(R.id.mTag).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.mTag).setVisibility(View.INVISIBLE);
                }
                // A null tag is turned into an empty string because switching on a null String
                // throws NullPointerException; the empty string falls to default and no tint is
                // applied.
                switch (searchVideoTagBean.getTag() == null ? "" : searchVideoTagBean.getTag()) {
                    case "新":
                        // The cast assumes the mTag view's background is a GradientDrawable.
                        DrawableUtil.tintDrawable((GradientDrawable) viewHolder.getView(R.id.mTag).getBackground(), Color.parseColor("#ff944c"));
                        break;
                    case "荐":
                        DrawableUtil.tintDrawable((GradientDrawable) viewHolder.getView(R.id.mTag).getBackground(), Color.parseColor("#4c87ff"));
                        break;
                    case "热":
                        DrawableUtil.tintDrawable((GradientDrawable) viewHolder.getView(R.id.mTag).getBackground(), Color.parseColor("#ff4c6a"));
                        break;
                    default:
                        break;
                }
                // The listener is on the whole row, so the host receives the adapter position of
                // the tapped tag.
                viewHolder.addOnClickListener(R.id.item_all);
                break;
            default:
                break;
        }
    }
}
