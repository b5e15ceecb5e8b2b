/*
 * Binds one chapter row of a tutorial catalogue. The row gets a number label, a member-or-free
 * badge, a title and a study-status tag. Clicks on the row root and on bt_wx are registered for
 * each row and reach the adapter's child-click listener, where the view id tells the two targets
 * apart. The number comes from sectionName when present, so a row's label depends on its data
 * first and its list position second.
 */
package com.evbenor.client.ui.tutorial.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evbenor.client.R;
import com.evbenor.client.module.tutorial.TutorialDetailTwoBean;

import java.util.List;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class TutorialDetailChapterAdapter extends BaseQuickAdapter<TutorialDetailTwoBean.DataBean.ChapterDataBean, BaseViewHolder> {

    public TutorialDetailChapterAdapter(@Nullable List<TutorialDetailTwoBean.DataBean.ChapterDataBean> data) {
        super(R.layout.item_tutorial_detail_two_catalogue, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TutorialDetailTwoBean.DataBean.ChapterDataBean chapterDataBean) {
        TextView tv_num = (TextView) helper.getView(R.id.tv_num);
        ShadowRelativeLayout rl_member = (ShadowRelativeLayout) helper.getView(R.id.rl_member);
        TextView tv_member = (TextView) helper.getView(R.id.tv_member);
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        TextView tv_tag = (TextView) helper.getView(R.id.tv_tag);
        // A non-empty sectionName is shown as is; otherwise the number is getLayoutPosition() + 1,
        // so position 0 shows 1.
        if (!TextUtils.isEmpty(chapterDataBean.getSectionName())) {
            tv_num.setText(chapterDataBean.getSectionName());
        } else {
            tv_num.setText(mContext.getString(R.string.tutorial_chapter_num, helper.getLayoutPosition() + 1));
        }
        // isNeedMember() picks both the badge colour and its text together: #f7bc1d with
        // tutorial_member, or #23a764 with tutorial_free.
        if (chapterDataBean.isNeedMember()) {
            rl_member.setBackgroundColor(Color.parseColor("#f7bc1d"));
            tv_member.setText(mContext.getString(R.string.tutorial_member));
        } else {
            rl_member.setBackgroundColor(Color.parseColor("#23a764"));
            tv_member.setText(mContext.getString(R.string.tutorial_free));
        }
        // An empty title is set to "" so a recycled row does not show the title of the chapter it
        // held before.
        if (!TextUtils.isEmpty(chapterDataBean.getTitle())) {
            tv_title.setText(chapterDataBean.getTitle());
        } else {
            tv_title.setText("");
        }
        //1 学习中 2 学习过
        switch (chapterDataBean.getStatus()) {
            case 1: {
                tv_tag.setVisibility(View.VISIBLE);
                tv_tag.setText(mContext.getString(R.string.tutorial_studying));
                tv_tag.setBackgroundResource(R.drawable.bg_tutorial_studying);
            }
            break;
            case 2: {
                tv_tag.setVisibility(View.VISIBLE);
                tv_tag.setText(mContext.getString(R.string.tutorial_study));
                tv_tag.setBackgroundResource(R.drawable.bg_tutorial_study);
            }
            break;
            // Any status other than 1 or 2, including 0, hides the tag with INVISIBLE. The tag
            // keeps its space, so titles stay aligned across rows.
            default:
                tv_tag.setVisibility(View.INVISIBLE);
                break;
        }
        // Both ids are registered on every bind. A handler reads the clicked view's id to tell a
        // tap on the row from a tap on bt_wx.
        helper.addOnClickListener(new int[]{R.id.rl_root});
        helper.addOnClickListener(new int[]{R.id.bt_wx});
    }
}
