/*
 * Holds and fills the views of one short-video page built by ShotVideoDetailAdapter. The
 * constructor looks up the views once; bindData stores the holder in the item view's tag, keeps
 * the current video, registers click, like and seek-bar listeners and copies the video's fields
 * into the views. User actions go to the adapter listener with the bound video, and the like
 * button also updates the bean's like flag and count in place, so the list item itself changes.
 */
package com.evbenor.client.ui.shortvideo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.client.ytkorean.library_base.widgets.SoicalGSYVideoPlayer;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evbenor.client.R;
import com.evbenor.client.module.shotvideo.ShotVideoBean;
import com.evbenor.client.widgets.BaseViewHolder;
import com.evbenor.client.widgets.like.LikeButton;
import com.evbenor.client.widgets.like.OnLikeListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShotVideoDetailViewHolder extends BaseViewHolder<ShotVideoBean.DataBean>
        implements android.view.View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * The video last bound; click and like callbacks return early while it is null, that is before
     * the first bindData.
     */
    public ShotVideoBean.DataBean videoBean;

    public TextView mNickName;
    public TextView mVideoTitle;
    public TextView mDescription;
    public LinearLayout mRlTutorial;
    public RoundedImageView mIvAvatar;
    public LikeButton mIvLike;
    public TextView mTvLikeCount;
    public SoicalGSYVideoPlayer mVideoPlayer;
    public SeekBar mSeekBar;
    /**
     * Fixed at construction; the holder keeps this listener through every rebind of its view.
     */
    public ShotVideoDetailAdapter.OnShotVideoAdapterListener listener;
    public LinearLayout mBottomLayout;
    public RelativeLayout mRightLayout;
    public LinearLayout mProgressTextLayout;
    public ImageView mIvShare;
    /**
     * Page index written by ShotVideoDetailAdapter before each bindData.
     */
    public int position;

    public ShotVideoDetailViewHolder(@NotNull View itemView, ShotVideoDetailAdapter.OnShotVideoAdapterListener listener) {
        super(itemView);
        // Each lookup runs once per inflated view; a missing id leaves the field null and fails
        // later when it is used.
        mVideoPlayer = itemView.findViewById(R.id.video_player);
        mIvAvatar =  itemView.findViewById(R.id.iv_portrait);
        mIvLike = itemView.findViewById(R.id.iv_zan);
        mTvLikeCount = itemView.findViewById(R.id.tv_zan);
        mIvShare = itemView.findViewById(R.id.bt_share);
        mNickName = itemView.findViewById(R.id.tv_name);
        mDescription = itemView.findViewById(R.id.tv_desc);
        mSeekBar = itemView.findViewById(R.id.bottom_seek_progress);
        mBottomLayout = itemView.findViewById(R.id.ll_bottom);
        mRightLayout = itemView.findViewById(R.id.ll_right);
        mProgressTextLayout = itemView.findViewById(R.id.ll_progress_tx);
        mVideoTitle = itemView.findViewById(R.id.v_bottom);
        ImageView mCover = itemView.findViewById(R.id.iv_cover);
        mRlTutorial = itemView.findViewById(R.id.rlTutorial);
        this.listener = listener;
    }

    @Nullable
    public LinearLayout getTutorialLayout() {
        return mRlTutorial;
    }

    @Nullable
    public LinearLayout getBottomLayout() {
        return mBottomLayout;
    }

    @Nullable
    public RelativeLayout getRightLayout() {
        return mRightLayout;
    }

    @Nullable
    public LinearLayout getProgressTextLayout() {
        return mProgressTextLayout;
    }

    @Nullable
    public SeekBar getSeekBar() {
        return mSeekBar;
    }

    public TextView getLikeCount() {
        return mTvLikeCount;
    }

    public LikeButton getLikeView() {
        return mIvLike;
    }

    @NotNull
    public SoicalGSYVideoPlayer getVideoPlayer() {
        return mVideoPlayer;
    }

    /**
     * Runs on every bindData; setOnClickListener replaces any earlier listener, so rebinding does
     * not stack click handlers.
     */
    public final void initListener() {
        //分享的点击事件
        mIvShare.setOnClickListener(this);
        //点赞的点击事件
        mIvLike.setOnLikeListener(new OnLikeListener() {
            @Override
            public void unLiked(LikeButton likeButton) {
                // The listener is told first, then the bean changes: isLike becomes "0" and
                // likeNum drops by one but not below zero, e.g. 1 gives 0 and the label falls back
                // to 点赞, while 0 stays 0.
                if (videoBean == null) return;
                if (listener != null) listener.onLikeToggle(videoBean);
                videoBean.setIsLike("0");
                videoBean.setLikeNum(Math.max((videoBean.getLikeNum() - 1), 0) + "");
                if (videoBean.getLikeNum() <= 0) {
                    mTvLikeCount.setText("点赞");
                } else {
                    mTvLikeCount.setText(StringUtils.getSimpleCount(videoBean.getLikeNum()));
                }
            }

            @Override
            public void liked(LikeButton likeButton) {
                if (videoBean == null) return;
                if (listener != null) listener.onLikeToggle(videoBean);
                videoBean.setIsLike("1");
                // There is no upper clamp: 99 becomes 100 and the count text is redrawn through
                // StringUtils.getSimpleCount.
                videoBean.setLikeNum( (videoBean.getLikeNum() + 1) + "");
                mTvLikeCount.setText(StringUtils.getSimpleCount(videoBean.getLikeNum()));
            }
        });
        //头像点击事件
        mIvAvatar.setOnClickListener(this);
        //标题点击事件
        mVideoTitle.setOnClickListener(this);
        //用户昵称点击事件
        mNickName.setOnClickListener(this);
        //描述点击事件
        mDescription.setOnClickListener(this);
        //关联的课程点击事件
        mRlTutorial.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Name and avatar both lead to onUserClick; the like button never reaches here, because
        // liking goes through OnLikeListener.
        if (videoBean == null) return;
        int i = view.getId();
        if (i == R.id.tv_name || i == R.id.iv_portrait) {
            if (listener != null) listener.onUserClick(videoBean);
        } else if (i == R.id.bt_share) {
            if (listener != null) listener.onShare(videoBean);
        } else if (i == R.id.rlTutorial) {
            if (listener != null) listener.onTutorialClick(videoBean);
        } else if (i == R.id.tv_desc) {
            if (listener != null) listener.onDescriptionClick(videoBean);
        } else if (i == R.id.v_bottom) {
            if (listener != null) listener.onTitleClick(videoBean);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Seek-bar events are forwarded as they come, with no videoBean check.
        if (listener != null) listener.onProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) listener.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (this.listener != null) this.listener.onStopTrackingTouch(seekBar);
    }

    @Override
    public void bindData(ShotVideoBean.DataBean dataBean, Context context) {
        super.bindData(dataBean, context);
        //把ViewHolder存到view的Tag里,复用view时取回
        this.itemView.setTag(this);
        // videoBean must be set before initListener and bindVideoInfo, which both read it.
        this.videoBean = dataBean;
        initListener();
        bindVideoInfo(context);
    }

    /**
     * 绑定视频基本信息
     */
    public final void bindVideoInfo(Context context) {
        // Each text view is set on every bind, to an empty string when the value is missing, so a
        // reused view shows no text left over from the previous video.
        if (this.videoBean != null) {
            //设置描述
            if (!TextUtils.isEmpty(videoBean.getDesc())) {
                mDescription.setText(videoBean.getDesc());
            } else {
                mDescription.setText("");
            }
            //设置名称和图片
            if (videoBean.getVideoUser() != null) {
                if (!TextUtils.isEmpty(videoBean.getVideoUser().getNickName())) {
                    // The nickname is shown with a leading @, and the title further down with a
                    // leading #.
                    mNickName.setText("@" + videoBean.getVideoUser().getNickName());
                } else {
                    mNickName.setText("");
                }
                ImageLoader.getInstance().loadCircle(mIvAvatar, videoBean.getVideoUser().getIcon());
            }else {
                mNickName.setText("");
            }
            // The tutorial row shows only for a non-zero courseId; 0 hides it with GONE, so it
            // takes no space.
            if (videoBean.getCourseId() !=0) {
                mRlTutorial.setVisibility(View.VISIBLE);
            } else {
                mRlTutorial.setVisibility(View.GONE);
            }
            // Like state and count come from the bean, so the in-place changes made by the like
            // listener survive a rebind of the same item.
            mIvLike.setLiked(videoBean.isLike());
            if (videoBean.getLikeNum() <= 0) {
                mTvLikeCount.setText("点赞");
            } else {
                mTvLikeCount.setText(StringUtils.getSimpleCount(videoBean.getLikeNum()));
            }
            // Set on each bind; the holder itself receives the seek-bar events and forwards them
            // to listener.
            mSeekBar.setOnSeekBarChangeListener(this);
            if (!TextUtils.isEmpty(videoBean.getTitle())) {
                mVideoTitle.setText("#" + videoBean.getTitle());
            } else {
                mVideoTitle.setText("");
            }

            //加载视频封面
            if (videoBean != null && !TextUtils.isEmpty(videoBean.getVideoUrl())) {
                // A new ImageView is created on every bind and handed to the player as its
                // thumbnail.
                ImageView coverView = new ImageView(context);
                // Portrait or square videos (height >= width, e.g. 720 x 1280) fill the view with
                // CENTER_CROP; landscape ones such as 1920 x 1080 use FIT_CENTER with
                // adjustViewBounds, so the whole frame shows.
                if (videoBean.getHeight() >= videoBean.getWidth()) {
                    coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    coverView.setAdjustViewBounds(true);
                }

                // The cover is loaded from the video URL with a fixed query suffix appended, using
                // one drawable as both the placeholder and the error image.
                ImageLoader.getInstance().loadWithPlaceholder(coverView, videoBean.getVideoUrl() + "?vframe/jpg/offset/1",
                        R.drawable.transparant_0402, R.drawable.transparant_0402);
                mVideoPlayer.setThumbImageView(coverView);

            }
        }
    }
}
