/*
 * Binds a user's collected lessons into rows of item_classes_detail_sub and passes play and
 * evaluation taps to an OnCourseButtonClickListener. For each row, convert decides whether to show
 * the collection day by comparing it with the previous item. It also marks the lesson whose id
 * equals selectedId and picks button labels and enabled states from authorization, lesson type and
 * status. Each button stores its layout position as a tag, and onClick reads that tag back to
 * fetch the item. recordedDates gains each day label that convert shows, is emptied by setNewData
 * and setSelectedId, and is queried by containsDate.
 */
package com.client.ytkorean.netschool.ui.my.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.CollectLessonsBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 个人中心-我的课程-我的收藏
 *
 */

public class ClassesCollectionAdapter extends BaseQuickAdapter<CollectLessonsBean.DataBean, BaseViewHolder> implements View.OnClickListener {

    /**
     * Starts at -1; convert compares it with each item id to decide which row shows the playing
     * icon instead of its lesson number.
     */
    public long selectedId = -1;
    /**
     * Holds the collection dates whose label is already shown. Only the first row of a given
     * day in the list shows its date; later rows for that day hide it.
     */
    public List<String> recordedDates = new ArrayList<>();
    /**
     * May be null, in which case onClick drops both kinds of tap.
     */
    public OnCourseButtonClickListener courseButtonClickListener;

    /**
     * Every row uses the same layout; the given list becomes the adapter's data.
     */
    public ClassesCollectionAdapter(List<CollectLessonsBean.DataBean> data) {
        super(R.layout.item_classes_detail_sub, data);
    }


    /**
     * Drops the day labels of the old list before the new items are bound, so containsDate answers
     * only for labels shown after the swap.
     */
    @Override
    public void setNewData(List<CollectLessonsBean.DataBean> newData) {
        recordedDates.clear();
        super.setNewData(newData);
    }

    //单击事件
    @Override
    public void onClick(View v) {
        // The tag is the layout position convert stored when it attached this listener; if getItem
        // finds nothing at that index the tap is ignored.
        int position = (int) v.getTag();
        CollectLessonsBean.DataBean item = getItem(position);
        if (item == null) return;

        // Both buttons share this one listener, so the view id selects the callback.
        if (v.getId() == R.id.bt_play) {
            if (courseButtonClickListener != null)
                courseButtonClickListener.onPlayClick(item, position);
        } else if (v.getId() == R.id.bt_evaluation) {
            if (courseButtonClickListener != null)
                courseButtonClickListener.onEvaluationClick(item, position);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the previously selected row and the new one
     * redraw.
     */
    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
        // Cleared together with the selection change, so the recorded dates start afresh.
        recordedDates.clear();
        notifyDataSetChanged();

    }

    /**
     * 是否有此日期
     *
     * @param targetDate 目标日期
     * @return true有
     */
    public final boolean containsDate(String targetDate) {
        if (TextUtils.isEmpty(targetDate)) {
            return false;
        }
        for (String existDate : recordedDates) {
            if (targetDate.equals(existDate)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Replaces any earlier listener; passing null silences both buttons.
     */
    public void setOnCourseButtonClickListener(OnCourseButtonClickListener onCourseButtonClickListener) {
        this.courseButtonClickListener = onCourseButtonClickListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CollectLessonsBean.DataBean item) {
        ImageView iv_ing = helper.getView(R.id.iv_ing);
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView tv_class_name = helper.getView(R.id.tv_class_name);
        TextView bt_play = helper.getView(R.id.bt_play);
        TextView bt_evaluation = helper.getView(R.id.bt_evaluation);
        TextView tv_collection_date = helper.getView(R.id.tv_collection_date);
        // This day string is both the label text and the key compared with the previous row, so
        // only adjacent items are grouped.
        String collectionDate = TimeUtil.longToString(item.getCollectTime(), "yyyy/MM/dd");
        // Layout positions include header views, so they are subtracted to get the data index.
        // With one header, layout position 3 is data index 2, and its predecessor is index 1.
        int dataPos = helper.getLayoutPosition() - getHeaderLayoutCount();
        CollectLessonsBean.DataBean prev = dataPos > 0 ? getItem(dataPos - 1) : null;
        // The label hides only when the previous item formats to the same day. Example: data rows
        // 0 and 1 share a day and row 2 is on another day. Row 0 has no predecessor and shows its
        // label, row 1 matches row 0 and hides it, and row 2 differs and shows it. A shown label
        // is appended to recordedDates on every bind, so rebinding a row appends it again.
        if (!TextUtils.isEmpty(collectionDate) && prev != null
                && collectionDate.equals(TimeUtil.longToString(prev.getCollectTime(), "yyyy/MM/dd"))) {
            tv_collection_date.setVisibility(View.GONE);
        } else {
            tv_collection_date.setVisibility(View.VISIBLE);
            tv_collection_date.setText(collectionDate);
            recordedDates.add(collectionDate);
        }

        // The animated icon is loaded on every bind, even for rows where the selection check below
        // hides it.
        ImageLoader.getInstance().loadResource(R.drawable.play_gif, iv_ing);

        tv_num.setText(String.valueOf(item.getLessonsIndex()));
        // An empty subtitle sets empty text explicitly so a recycled row does not keep the
        // previous lesson's name.
        if (!TextUtils.isEmpty(item.getSubTitle())) {
            helper.setText(R.id.tv_class_name, item.getSubTitle());
        } else {
            helper.setText(R.id.tv_class_name, "");
        }
        helper.setText(R.id.tv_date, TimeUtil.longToString(item.getStartDate(), "yyyy/MM/dd"));
        // Formats the start and end clock times into one range string through a string resource.
        helper.setText(R.id.tv_time, mContext.getString(R.string.my_course_date_format_2,
                TimeUtil.longToString(item.getStartDate(), "HH:mm"),
                TimeUtil.longToString(item.getEndDate(), "HH:mm")));
        // The selected lesson shows the animated icon in place of its number; INVISIBLE keeps the
        // number's space so the row does not shift.
        if (selectedId == item.getId()) {
            iv_ing.setVisibility(View.VISIBLE);
            tv_num.setVisibility(View.INVISIBLE);
            tv_class_name.setSelected(true);
        } else {
            iv_ing.setVisibility(View.GONE);
            tv_num.setVisibility(View.VISIBLE);
            tv_class_name.setSelected(false);
        }

        // An evaluated lesson gets a disabled button and no new listener; otherwise the button is
        // tagged with its layout position for onClick.
        if (item.getEvaluate() == 1) {
            bt_evaluation.setEnabled(false);
            bt_evaluation.setText(R.string.course_detail_have_evaluation_bt);
        } else {
            bt_evaluation.setEnabled(true);
            bt_evaluation.setTag(helper.getLayoutPosition());
            bt_evaluation.setOnClickListener(this);
            bt_evaluation.setText(R.string.course_detail_evaluation_bt);
        }

        // Disabled first so rows outside the authorized branch stay disabled; inside that branch
        // every one of the three arms enables it, so the time and domain checks do not change the
        // result.
        bt_play.setEnabled(false);
        if (item.getIsAuthorization() == 1) {
            bt_evaluation.setVisibility(View.VISIBLE);
            // 1=直播，2=录播
            if (item.getLessonType() == 1 && item.getStartDate() - System.currentTimeMillis() <= 5 * 60 * 1000) {
                bt_play.setEnabled(true);
            } else if ((item.getDomain() != 3 && item.getDomain() != 5) || item.getStartDate() > System.currentTimeMillis()) {//语法课没有直播
                bt_play.setEnabled(true);
            } else {
                bt_play.setEnabled(true);
            }
            // Label precedence: status 3 with playback shown gives the replay text, then any
            // lesson type other than 1 gives the recording text, and type 1 gives the go text.
            if (item.getStatus() == 3 && item.getShowPlayback() == 1) {
                bt_play.setText(mContext.getString(R.string.course_detail_replay_bt));
            } else if (item.getLessonType() != 1) {
                bt_play.setText(mContext.getString(R.string.course_detail_recording_bt));
            } else {
                bt_play.setText(mContext.getString(R.string.course_detail_go_bt));
            }
        } else {
            // Unauthorized rows hide the evaluation button; authorization 3 and any other value
            // get different play labels while the button stays disabled.
            bt_evaluation.setVisibility(View.GONE);
            if (item.getIsAuthorization() == 3) {
                bt_play.setText(mContext.getString(R.string.course_detail_bt_3));
            } else {
                bt_play.setText(mContext.getString(R.string.course_detail_bt_8));
            }
        }
        // Only an enabled play button gets a tag and listener, so a disabled one never reaches
        // onClick.
        if (bt_play.isEnabled()) {
            bt_play.setTag(helper.getLayoutPosition());
            bt_play.setOnClickListener(this);
        }
    }

    /**
     * Each callback receives the item and the position read from the tapped button's tag.
     */
    public interface OnCourseButtonClickListener {
        void onPlayClick(CollectLessonsBean.DataBean dataBean, int position);

        void onEvaluationClick(CollectLessonsBean.DataBean dataBean, int position);
    }
}
