/*
 * Feeds a ViewPager with one page per video, reusing detached pages through a pool.
 * instantiateItem takes a pooled view or inflates fragment_shot_video_detail, binds it through
 * ShotVideoDetailViewHolder and queues a preload of the video URL in PreloadManager; destroyItem
 * removes the page, cancels that preload and returns the view to the pool. The list is shared by
 * reference with the caller, and the listener reaches only holders created after setListener.
 */
package com.evbenor.client.ui.shortvideo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.evbenor.client.R;
import com.evbenor.client.module.shotvideo.ShotVideoBean;
import com.evbenor.client.utils.cache.PreloadManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShotVideoDetailAdapter extends PagerAdapter {

    /**
     * Held by reference as passed in; changes made by the caller must be followed by
     * notifyDataSetChanged, as setVideos does.
     */
    public List<ShotVideoBean.DataBean> videos;
    /**
     * Pages detached by destroyItem wait here and are reused oldest first; each keeps its holder
     * in its tag.
     */
    public List<View> recycledViews;
    public ShotVideoDetailAdapter.OnShotVideoAdapterListener listener;


    public ShotVideoDetailAdapter(List<ShotVideoBean.DataBean> dataBeanList) {
        this.recycledViews = new ArrayList<>();
        this.videos = dataBeanList;
    }

    public void setVideos(List<ShotVideoBean.DataBean> datas) {
        videos = datas;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // A view is pooled only while its position is still inside the list; once the list has
        // shrunk below that position the view is dropped and no preload is cancelled.
        if (ArrayListUtil.isNotEmpty(videos) && position < videos.size()) {
            ShotVideoBean.DataBean entity = videos.get(position);
            if (entity != null && !TextUtils.isEmpty(entity.getVideoUrl())) {
                PreloadManager.getInstance(container.getContext()).removePreloadTask(entity.getVideoUrl());
            }
            recycledViews.add(view);
        }
    }

    @Override
    public int getCount() {
        return videos == null ? 0 : videos.size();
    }

    @Override
    public int getItemPosition(@NonNull @NotNull Object object) {
        // With an empty, non-null list every page reports POSITION_NONE, so notifyDataSetChanged
        // makes the pager destroy all pages; otherwise the default keeps pages in place.
        if (videos != null && videos.size() == 0) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        if (!ArrayListUtil.isNotEmpty(videos)) return null;
        View view = null;
        if (recycledViews.size() > 0) {
            view = recycledViews.get(0);
            recycledViews.remove(0);

        }

        ShotVideoBean.DataBean videoBean = videos.get(position);
        ShotVideoDetailViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.fragment_shot_video_detail, container, false);
            viewHolder = new ShotVideoDetailViewHolder(view, listener);
        } else {
            // A reused view carries the holder stored in its tag by bindData, together with the
            // listener it was built with, so calling setListener after inflation does not reach
            // it.
            viewHolder = (ShotVideoDetailViewHolder) view.getTag();
        }
        // The preload is queued by URL with the page position passed along; destroyItem cancels it
        // by URL alone.
        if (videoBean != null && !TextUtils.isEmpty(videoBean.getVideoUrl())) {
            //开始预加载
            PreloadManager.getInstance(context).addPreloadTask(videoBean.getVideoUrl(), position);
        }
        // position is set before bindData so the holder knows its page while binding.
        viewHolder.position = position;
        viewHolder.bindData(videoBean, context);
        container.addView(view);
        return view;
    }

    public void setListener(OnShotVideoAdapterListener listener) {
        this.listener = listener;
    }

    public interface OnShotVideoAdapterListener {
        /**
         * 分享
         *
         * @param data 当前视频
         */
        void onShare(ShotVideoBean.DataBean data);

        /**
         * 点赞或者取消点赞
         *
         * @param data 当前视频
         */
        void onLikeToggle(ShotVideoBean.DataBean data);

        /**
         * 描述点击
         *
         * @param data 当前视频
         */
        void onDescriptionClick(ShotVideoBean.DataBean data);

        /**
         * 标题点击
         *
         * @param data 当前视频
         */
        void onTitleClick(ShotVideoBean.DataBean data);

        /**
         * 教程点击
         *
         * @param data 当前视频
         */
        void onTutorialClick(ShotVideoBean.DataBean data);

        /**
         * 头像或昵称点击
         *
         * @param data 当前视频
         */
        void onUserClick(ShotVideoBean.DataBean data);

        /**
         * seekBar改变
         */
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        /**
         * seekBar开始拖动
         */
        void onStartTrackingTouch(SeekBar seekBar);

        /**
         * seekBar结束拖动
         */
        void onStopTrackingTouch(SeekBar seekBar);
    }

}
