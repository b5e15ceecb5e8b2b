/*
 * Binds one teacher card per list item: the name with its price, a round avatar, a description, a
 * gold badge, a horizontal row of subject tags and a marker driven by the booking status. Clicks
 * on the whole card are not handled here; they go to the adapter's child-click listener.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.SpannableUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.exclusive.TeachersListBean;

import java.util.List;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class TeacherListAdapter extends BaseQuickAdapter<TeachersListBean.DataBean, BaseViewHolder> {
    public TeacherListAdapter(List<TeachersListBean.DataBean> data) {
        super(R.layout.item_teacher_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TeachersListBean.DataBean item) {
        ShadowRelativeLayout shadowLayout = helper.getView(R.id.all_item);
        // Every item needs a non-null teacher extension, because the price, icon, description and
        // gold flag are read from it directly. For user Kim with price 30 the text is "Kim
        // 30课程点", and "  30" is the part handed to changeTextColor with red.
        String nameStr = String.format("%s  %s课程点", item.getUsername(), item.getTeacherExt().getPrice());
        ((TextView) helper.getView(R.id.mName)).setText(SpannableUtil.changeTextColor(Color.parseColor("#ff3333"), nameStr, String.format("  %s", item.getTeacherExt().getPrice())));
        ImageLoader.getInstance().loadCircle(helper.getView(R.id.mIcon), item.getTeacherExt().getIcon());
        helper.setText(R.id.mDesc, item.getTeacherExt().getDescribe());
        // A new layout manager and tag adapter are built on every bind, because a RecyclerView
        // cannot share one layout manager with other recycled rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Each visibility is set in both branches because views are recycled. INVISIBLE keeps the
        // badge's space, while the GONE below collapses the tag row.
        if (item.getTeacherExt().getIsGold() == 1) {
            helper.getView(R.id.mGold).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.mGold).setVisibility(View.INVISIBLE);
        }

        RecyclerView mTagRecycle = helper.getView(R.id.mTagRecycle);
        if (item.getSubjects() != null && item.getSubjects().size() > 0) {
            mTagRecycle.setVisibility(View.VISIBLE);
            mTagRecycle.setLayoutManager(linearLayoutManager);
            mTagRecycle.setAdapter(new TeacherTagAdapter(item.getSubjects()));
        } else {
            mTagRecycle.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.all_item);

        TextView mOver = helper.getView(R.id.mOver);
        if (item.getMakeStatus() != 0) {
            mOver.setVisibility(View.VISIBLE);
        } else {
            mOver.setVisibility(View.GONE);
        }

    }
}
