/*
 * Renders each recording row. The author name and avatar come from the global Constants.User
 * values, not the record. Cover, counts, date and title come from the row's DataBean. Each holder
 * is built from item_myrecord with the adapter's ItemClickListener, and it becomes the click
 * listener for its share icon, card and row.
 */
package com.evbenor.client.ui.my.userrecord;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.client.ytkorean.library_base.constants.Constants;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evbenor.client.R;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.evbenor.client.module.user.UserRecordBean;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class UserRecordAdapter extends BaseAdapter<UserRecordBean.DataBean, UserRecordAdapter.ViewHolder> {
    public UserRecordAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        // The adapter's listener is handed to each holder so taps can reach it.
        return new ViewHolder(
                inflateItemView(R.layout.item_myrecord, parent), getItemClickListener());
    }

    @Override
    public void bindView(final ViewHolder holder, int position) {
        // Every row shows the same cached nickname, which EditNameActivity updates after a rename.
        holder.tvUserName.setText(Constants.User.nickName);

        // Cover frame taken from the video at one second
        ImageLoader.with(getContext()).loadRoundImage(holder.ivRecordCover, getItem(position).getUserVideoUrl() + "?vframe/jpg/offset/1"
                , DensityUtil.dip2px(getContext(), 10), R.drawable.default_hejinei, R.drawable.default_hejinei);
        // Both branches print the count with the 条 suffix, so 0 gives "0条" and 12 gives "12条".
        if (getDataList().get(position).getCommentCount() != 0) {
            holder.tvCommentNum.setText(getDataList().get(position).getCommentCount() + "条");
        } else {
            holder.tvCommentNum.setText("0条");
        }
        // A zero play count shows "0" without the suffix, while 5 shows "5条".
        if (getDataList().get(position).getPlayNum() != 0) {
            holder.tvPlayCount.setText(getDataList().get(position).getPlayNum() + "条");
        } else {
            holder.tvPlayCount.setText("0");
        }
        Glide.with(getContext()).load(Constants.User.icon).into(holder.ivUserIcon);
        // createTime is shown as month and day only, with no year.
        holder.tvTime.setText(TimeUtil.longToString(getDataList().get(position).getCreateTime(), "MM月dd日"));
        holder.tvContent.setText(getDataList().get(position).getTitle());
        // The share icon is tinted grey on every bind.
        holder.ivShare.setColorFilter(Color.parseColor("#999a9a"));
    }


    public class ViewHolder extends BaseViewHolder {
        public ShadowRelativeLayout srl_my_user_work;
        public RoundedImageView ivUserIcon;
        public TextView tvUserName;
        public TextView tvUserRight;
        public TextView tvTime;
        public ImageView ivShare;
        public TextView tvContent;
        public ImageView ivRecordCover;
        public TextView tvPlayCount;
        public TextView tvCommentNum;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            // Binding must come before the listener calls below, which use the bound fields.
            ButterKnife.bind(this, itemView);

            // The holder itself is the listener for the share icon, the card and the whole row, so
            // the receiver must tell them apart by view id.
            ivShare.setOnClickListener(this);
            srl_my_user_work.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }
    }
}
