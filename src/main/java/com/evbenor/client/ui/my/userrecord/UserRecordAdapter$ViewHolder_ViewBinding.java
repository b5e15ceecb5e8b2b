/*
 * Fills the ten view fields of a UserRecordAdapter row holder from its item view. The holder's
 * constructor triggers this through ButterKnife.bind. Each lookup fails at once if the item layout
 * lacks the id.
 */
package com.evbenor.client.ui.my.userrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evbenor.client.R;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

// Binds the item views of UserRecordAdapter.ViewHolder.
public class UserRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind so a second call can be detected.
     */
    public UserRecordAdapter.ViewHolder target;

    @UiThread
    public UserRecordAdapter$ViewHolder_ViewBinding(UserRecordAdapter.ViewHolder target, View source) {
        // No listeners are set here; the holder constructor attaches them after binding, so
        // ivShare and srl_my_user_work must already be assigned.
        this.target = target;

        target.srl_my_user_work = Utils.findRequiredViewAsType(source, R.id.srl_my_user_work, "field 'srl_my_user_work'", ShadowRelativeLayout.class);
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", RoundedImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserRight = Utils.findRequiredViewAsType(source, R.id.tv_user_right, "field 'tvUserRight'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // onItemClick in UserRecordActivity matches taps on this view by the iv_share id.
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivRecordCover = Utils.findRequiredViewAsType(source, R.id.iv_record_cover, "field 'ivRecordCover'", ImageView.class);
        target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tvPlayCount'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRecordAdapter.ViewHolder target = this.target;
        // A repeated unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields are cleared; the click listeners the holder set stay on their views.
        target.srl_my_user_work = null;
        target.ivUserIcon = null;
        target.tvUserName = null;
        target.tvUserRight = null;
        target.tvTime = null;
        target.ivShare = null;
        target.tvContent = null;
        target.ivRecordCover = null;
        target.tvPlayCount = null;
        target.tvCommentNum = null;
    }
}
