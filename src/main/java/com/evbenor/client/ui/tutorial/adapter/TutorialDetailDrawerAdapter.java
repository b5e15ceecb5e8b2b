/*
 * Binds a drawer list of chapters, marking the current one by colour. Each row's text joins a
 * zero-padded 1-based number with the chapter title through tutorial_chapter_num_2. The highlight
 * comes from comparing each row's layout position with selectedPosition.
 */
package com.evbenor.client.ui.tutorial.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evbenor.client.R;
import com.evbenor.client.module.tutorial.TutorialDetailTwoBean;

import java.util.List;

/**
 * Drawer chapter list; the row whose getLayoutPosition() equals selectedPosition is drawn in
 * #ffde00, and all others in #999999.
 */
public class TutorialDetailDrawerAdapter extends BaseQuickAdapter<TutorialDetailTwoBean.DataBean.ChapterDataBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is highlighted until setSelectedPosition is called. A value
     * outside the list highlights no row.
     */
    public int selectedPosition;

    public TutorialDetailDrawerAdapter(@Nullable List<TutorialDetailTwoBean.DataBean.ChapterDataBean> data) {
        super(R.layout.item_tutorial_drawer, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // All rows are rebound so the old row loses its highlight and the new row gains it.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TutorialDetailTwoBean.DataBean.ChapterDataBean chapterDataBean) {
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        if (!TextUtils.isEmpty(chapterDataBean.getTitle())) {
            // The number is getLayoutPosition() + 1, zero-padded below 10: position 0 gives 01, 9
            // gives 10, and 99 gives 100 unpadded.
            String s = String.valueOf((helper.getLayoutPosition() + 1));
            if (helper.getLayoutPosition() + 1 < 10) {
                s = "0" + s;
            }
            tv_title.setText(mContext.getString(R.string.tutorial_chapter_num_2, s, chapterDataBean.getTitle()));
        } else {
            // A row with an empty title shows no number either. Later rows still count it, because
            // numbers come from the layout position, not from a running count.
            tv_title.setText("");
        }
        // The colour is applied whether or not the title is empty.
        if (selectedPosition == helper.getLayoutPosition()) {
            tv_title.setTextColor(Color.parseColor("#ffde00"));
        } else {
            tv_title.setTextColor(Color.parseColor("#999999"));
        }
    }
}
