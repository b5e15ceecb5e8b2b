/*
 * Shows a course as an expandable list: unit rows (type 0, DataUnitBean) whose lesson rows (type
 * 1, DataSubBean) the base adapter's expand and collapse insert and remove. selectedUnitId holds
 * the section id of the unit meant to be open, selectedSectionId the section given to
 * setSelection, and selectedLessonId the lesson drawn as playing. setSelection, selectById and
 * unit taps reach refreshSelection, which collapses units and expands the row findPositionById
 * returns. The overridden expand reports each expanded unit through onUnitClick. Lesson buttons
 * carry their DataSubBean as a tag, and onClick turns taps into play, buy or evaluation callbacks.
 */
package com.client.ytkorean.netschool.ui.my.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.MyCourseDetailBean;

import java.util.List;

public class ClassesListRvAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements View.OnClickListener {

    /**
     * Section id of the unit expected to be open; set to -1 when a unit is collapsed by a tap.
     */
    public long selectedUnitId = -1;
    /**
     * Written only by setSelection.
     */
    public long selectedSectionId = -1;
    /**
     * Compared with each lesson id in convert to mark the lesson drawn as playing.
     */
    public long selectedLessonId = -1;
    public OnCourseButtonClickListener courseButtonClickListener;

    /**
     * Items must report view type 0 for units and 1 for lessons through MultiItemEntity to get
     * these layouts.
     */
    public ClassesListRvAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_classes_unit_list);
        addItemType(1, R.layout.item_classes_detail_sub);
    }

    /**
     * 当前选择的节的id
     */
    public long getSelectedUnitId() {
        // The value is a section id: convert, setSelection and selectById store DataUnitBean
        // section ids or -1 here.
        return selectedUnitId;
    }

    public long getSelectedLessonId() {
        return selectedLessonId;
    }

    /**
     * 当前选择的章节id
     */
    public long getSelectedSectionId() {
        return selectedSectionId;
    }

    /**
     * 根据id找到adapter的pos
     */
    public int findPositionById(long id) {
        // One pass matches lesson rows by id and unit rows by section id, so the first row in list
        // order carrying either id wins. Lessons of collapsed units are not in the data and cannot
        // be found. The header count is added so the result can go straight to expand or collapse;
        // -1 means no match.
        List<MultiItemEntity> oldData = getData();
        for (int i = 0; i < oldData.size(); i++) {
            if (oldData.get(i) instanceof MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) {
                if (((MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) oldData.get(i)).getId() == id) {
                    return getHeaderLayoutCount() + i;
                }
            } else if (oldData.get(i) instanceof MyCourseDetailBean.DataBean.DataUnitBean) {
                if (((MyCourseDetailBean.DataBean.DataUnitBean) oldData.get(i)).getSectionId() == id) {
                    return getHeaderLayoutCount() + i;
                }
            }
        }
        return -1;
    }

    /**
     * 根据id选中
     */
    public void selectById(long id) {
        // For -1, the unit selected before is collapsed; the lookup reads the old selectedUnitId,
        // so it must run before that field is overwritten below.
        if (id == -1) {
            int pos = findPositionById(selectedUnitId);
            collapse(pos);
        } else {
            // Any other id collapses the units and expands the matching row, which also fires
            // onUnitClick through the expand override.
            refreshSelection(id);
        }
        this.selectedUnitId = id;
        // A full rebind so arrows and highlights match the new state.
        notifyDataSetChanged();
    }

    @Override
    public int expand(int position) {
        // position is an adapter position, so headers are subtracted to reach the item. Only unit
        // rows notify the listener, and they do so before super.expand inserts the children; this
        // also happens for expands started by refreshSelection, not only taps.
        MultiItemEntity multiItemEntity = getItem(position - getHeaderLayoutCount());
        if (multiItemEntity instanceof MyCourseDetailBean.DataBean.DataUnitBean) {
            if (courseButtonClickListener != null)
                courseButtonClickListener.onUnitClick((MyCourseDetailBean.DataBean.DataUnitBean) multiItemEntity);
        }

        return super.expand(position);
    }

    //    点击事件
    @Override
    public void onClick(View v) {
        // The tag is the DataSubBean that convert set on both buttons; a view without one ends the
        // tap here.
        MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean item = (MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) v.getTag();
        if (item == null) return;

        if (v.getId() == R.id.bt_play) {
            // Authorization 1 or 3 counts as playable; any other value sends the same button to
            // onBuyClick.
            if (item.getIsAuthorization() == 3
                    || item.getIsAuthorization() == 1) {
                if (courseButtonClickListener != null)
                    courseButtonClickListener.onPlayClick(item);
            } else {
                if (courseButtonClickListener != null)
                    courseButtonClickListener.onBuyClick(item);
            }
        } else if (v.getId() == R.id.bt_evaluation) {
            if (courseButtonClickListener != null)
                courseButtonClickListener.onEvaluationClick(item);
        }
    }

    /**
     * 设置选中的course id
     *
     * @param sectionId 章节id
     * @param courseId  课程id
     */
    public void setSelection(long sectionId, long courseId) {
        // The section id goes into both the section and unit fields, so the unit opened here is
        // also the one a later selectById(-1) collapses.
        this.selectedSectionId = sectionId;
        this.selectedUnitId = sectionId;
        this.selectedLessonId = courseId;
        // 刷新当前的选中状态
        refreshSelection(sectionId);
        // Rebinds rows so the lesson matching courseId is drawn as playing.
        notifyDataSetChanged();
    }

    public void setOnCourseButtonClickListener(OnCourseButtonClickListener onCourseButtonClickListener) {
        this.courseButtonClickListener = onCourseButtonClickListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        // Adapter position at bind time, captured by the unit row's click lambda below for
        // collapse.
        final int pos = helper.getLayoutPosition();
        switch (helper.getItemViewType()) {
            case 0:
                final MyCourseDetailBean.DataBean.DataUnitBean unitBean = (MyCourseDetailBean.DataBean.DataUnitBean) item;
                TextView tv_unit_pos = helper.getView(R.id.tv_unit_pos);
                TextView tv_unit = helper.getView(R.id.tv_unit);
                TextView tv_lessens_count = helper.getView(R.id.tv_lessens_count);
                ImageView iv_zhankai = helper.getView(R.id.iv_zhankai);

                tv_unit_pos.setText(String.valueOf(unitBean.getSectionNum()));
                tv_unit.setText(unitBean.getSectionName());
                // The lesson count is inserted into a format string resource.
                tv_lessens_count.setText(mContext.getString(R.string.course_detail_count, unitBean.getLessonNum()));
                //初始化展开
                if (unitBean.isExpanded()) {
                    // Both arms set the rotation because a recycled view may come from a unit in
                    // the other state.
                    iv_zhankai.setRotation(180f);
                } else {
                    iv_zhankai.setRotation(0f);
                }

                // Tapping an open unit collapses it and clears selectedUnitId. Tapping a closed
                // unit makes it the selection, and refreshSelection collapses units before
                // expanding this one.
                helper.itemView.setOnClickListener((v) -> {
                    if (unitBean.isExpanded()) {
                        collapse(pos);
                        selectedUnitId = -1;
                    } else {
                        selectedUnitId = unitBean.getSectionId();
                        // 展开时刷新状态
                        refreshSelection(selectedUnitId);
                    }
                });

                break;
            case 1:
                final MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean item1 = (MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) item;

                ImageView iv_ing = helper.getView(R.id.iv_ing);
                ImageView iv_collection = helper.getView(R.id.iv_collection);
                TextView tv_num = helper.getView(R.id.tv_num);
                TextView tv_class_name = helper.getView(R.id.tv_class_name);
                TextView bt_play = helper.getView(R.id.bt_play);
                TextView bt_evaluation = helper.getView(R.id.bt_evaluation);

                ImageLoader.getInstance().loadResource(R.drawable.play_gif, iv_ing);

                tv_num.setText(String.valueOf(item1.getLessonsIndex()));
                helper.setText(R.id.tv_date, TimeUtil.longToString(item1.getStartDate(), "yyyy/MM/dd"));
                helper.setText(R.id.tv_time, mContext.getString(R.string.my_course_date_format_2,
                        TimeUtil.longToString(item1.getStartDate(), "HH:mm"),
                        TimeUtil.longToString(item1.getEndDate(), "HH:mm")));
                // The playing lesson shows the animated icon in place of its number; INVISIBLE
                // keeps the number's space.
                if (selectedLessonId == item1.getId()) {
                    iv_ing.setVisibility(View.VISIBLE);
                    tv_num.setVisibility(View.INVISIBLE);
                    tv_class_name.setSelected(true);
                } else {
                    iv_ing.setVisibility(View.GONE);
                    tv_num.setVisibility(View.VISIBLE);
                    tv_class_name.setSelected(false);
                }

                // Both arms of the authorization check below set this visibility again, so the
                // final state follows authorization rather than status.
                if (item1.getStatus() == 3) {
                    bt_evaluation.setVisibility(View.VISIBLE);
                } else {
                    bt_evaluation.setVisibility(View.GONE);
                }
                // An evaluated lesson gets a disabled button and no new listener; others are
                // tagged with the lesson for onClick.
                if (item1.getEvaluate() == 1) {
                    bt_evaluation.setEnabled(false);
                    bt_evaluation.setText(R.string.course_detail_have_evaluation_bt);
                } else {
                    bt_evaluation.setEnabled(true);
                    bt_evaluation.setTag(item1);
                    bt_evaluation.setOnClickListener(this);
                    bt_evaluation.setText(R.string.course_detail_evaluation_bt);
                }

                // Defaults are the recording label, the normal background and the accent colour;
                // the branches below override only what differs.
                int backgroundId = R.drawable.bt_classes_play;
                String action = mContext.getString(R.string.course_detail_recording_bt);
                int actionColor = Color.parseColor("#6370f7");

                // This type prefix goes before the subtitle in the name and stays empty for a
                // lesson type other than 1, 2 or 3.
                String title = "";
                if (item1.getIsAuthorization() == 1) {
                    bt_evaluation.setVisibility(View.VISIBLE);
                    // 根据直播课和录播课显示不同样式
                    if (item1.getLessonType() == 3) {//回放
                        //文字改为“回放”
                        action = mContext.getString(R.string.course_detail_replay_bt);
                        title = mContext.getString(R.string.course_detail_type_tx_3);
                    } else if (item1.getLessonType() == 1) {//直播
                        action = mContext.getString(R.string.course_detail_go_bt);
                        title = mContext.getString(R.string.course_detail_type_tx_2);
                        // 5 * 60 * 1000 is 300000 ms. A live lesson starting in 10 minutes gives
                        // 600000, which is over the limit, so it gets the grey style. One starting
                        // in 3 minutes, or already started (a negative difference), keeps the
                        // coloured default.
                        if (item1.getStartDate() - System.currentTimeMillis() > 5 * 60 * 1000) {//直播课小于5分钟开课时显示进入教室按钮，彩色按钮
                            backgroundId = R.drawable.bt_classes_play_un_enabled;
                            actionColor = Color.parseColor("#b3b3b3");
                        }
                    } else if (item1.getLessonType() == 2) {//录播
                        title = mContext.getString(R.string.course_detail_type_tx_1);
                        // Status 1 keeps the default recording label; any other status shows
                        // getProgress with a percent sign, so a progress of "40" reads "40%".
                        if (item1.getStatus() == 1) {
                            // 学习状态为 1 时保持默认的录播文字
                            //无须判断
                        } else {
                            // 其他学习状态显示学习进度百分比
                            action = item1.getProgress().concat("%");
                        }

                        // Only domains 3, 5 and 7 turn grey, and only before their start time;
                        // recorded lessons in other domains keep the default style.
                        if ((item1.getDomain() == 3 || item1.getDomain() == 5 || item1.getDomain() == 7)
                                && item1.getStartDate() > System.currentTimeMillis()) {//语法课、写作课未到开课时间显示灰色按钮样式
                            backgroundId = R.drawable.bt_classes_play_un_enabled;
                            actionColor = Color.parseColor("#b3b3b3");
                        }
                    }
                } else {
                    bt_evaluation.setVisibility(View.GONE);
                    if (item1.getLessonType() == 1) {//直播
                        title = mContext.getString(R.string.course_detail_type_tx_2);
                    } else if (item1.getLessonType() == 2) {//录播
                        title = mContext.getString(R.string.course_detail_type_tx_1);
                    } else if (item1.getLessonType() == 3) {//回放
                        title = mContext.getString(R.string.course_detail_type_tx_3);
                    }
                    // Authorization 3 gets its own label, background and text colour; any other
                    // unauthorized value keeps the default style with the bt_8 label, and onClick
                    // sends those taps to onBuyClick.
                    if (item1.getIsAuthorization() == 3) {
                        action = mContext.getString(R.string.course_detail_bt_3);
                        backgroundId = R.drawable.bt_dialog_ok;
                        actionColor = Color.parseColor("#fefeff");
                    } else {
                        action = mContext.getString(R.string.course_detail_bt_8);
                    }
                }
                // The type prefix is added only when a subtitle exists; an empty subtitle clears
                // the name, prefix included.
                if (!TextUtils.isEmpty(item1.getSubTitle())) {
                    helper.setText(R.id.tv_class_name, title.concat(item1.getSubTitle()));
                } else {
                    helper.setText(R.id.tv_class_name, "");
                }

                // The play button gets its tag and listener on every bind, so the grey style
                // changes only its look and taps still reach onClick.
                bt_play.setBackgroundResource(backgroundId);
                bt_play.setTextColor(actionColor);
                bt_play.setText(action);
                bt_play.setTag(item1);
                bt_play.setOnClickListener(this);

                // The collected marker shows only when getIsCollect returns 1.
                if (item1.getIsCollect() == 1) {
                    iv_collection.setVisibility(View.VISIBLE);
                } else {
                    iv_collection.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 刷新选择
     *
     * @param unitId 节id
     */
    public final void refreshSelection(long unitId) {
        // The units are collapsed before the target is looked up, because removing child rows
        // shifts positions and the lookup must see the collapsed list.
        for (int i = 0; i < getData().size(); i++) {
            collapse(i);
        }
        // When unitId matches no row, findPositionById gives -1 and that value is passed on to expand
        // as is.
        int pos = findPositionById(unitId);
        expand(pos);
    }

    /**
     * onPlayClick covers authorization 1 or 3, onBuyClick every other value, and onUnitClick each
     * expanded unit.
     */
    public interface OnCourseButtonClickListener {
        void onPlayClick(MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean subBean);

        void onUnitClick(MyCourseDetailBean.DataBean.DataUnitBean unitBean);

        void onBuyClick(MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean subBean);

        void onEvaluationClick(MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean subBean);
    }
}
