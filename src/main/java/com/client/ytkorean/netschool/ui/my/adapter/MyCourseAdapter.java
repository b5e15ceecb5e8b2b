/*
 * Binds each MyCourseBean.DataBean.DataSubBean to a row of R.layout.item_my_classes and turns taps
 * into listener callbacks. convert first collects texts, colours, drawables and visibilities into
 * locals. These are chosen by the adapter-wide expired flag, showType, lessonType and how far
 * startDate lies from TimeUtil.getCurrentTime(), and are then written to the views in one block.
 * bt_go, bt_apply and ll_container are tagged with the row's bean and point at this adapter, so
 * onClick reads the bean back from the tag and hands it to buttonClickListener or
 * expireClickListener. Binding a row can also post a system notification.
 */
package com.client.ytkorean.netschool.ui.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.NotificationsUtils;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.MyCourseBean;

import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<MyCourseBean.DataBean.DataSubBean, BaseViewHolder> implements View.OnClickListener {

    public Context                    context;
    /**
     * Shared by every row at once. setExpired does not refresh the list, so rows already bound
     * keep their look until they are bound again.
     */
    public boolean                    expired = false;
    /**
     * Both listeners may stay null. onClick checks each one before calling it and otherwise
     * ignores the tap.
     */
    public OnMyCourseExpireClickListener expireClickListener;
    public OnMyCourseButtonClickListener buttonClickListener;

    public MyCourseAdapter(Context context, List<MyCourseBean.DataBean.DataSubBean> data) {
        super(R.layout.item_my_classes, data);
        this.context = context;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    @Override
    public void onClick(View view) {
        // The tag is the bean set in convert. A view that was never tagged yields null and the tap
        // is dropped.
        MyCourseBean.DataBean.DataSubBean dataSubBean = (MyCourseBean.DataBean.DataSubBean) view.getTag();
        if (dataSubBean == null) {
            return;
        }
        int viewId = view.getId();
        // bt_go and a tap on the whole row go to the same callback. bt_apply is only tagged and
        // wired in the expired layout.
        if (viewId == R.id.bt_go || viewId == R.id.ll_container) {
            if (buttonClickListener != null) {
                buttonClickListener.onCourseClick(dataSubBean);
            }
        } else if (viewId == R.id.bt_apply) {
            if (expireClickListener != null) {
                expireClickListener.onExpireClick(dataSubBean);
            }
        }
    }

    public interface OnMyCourseExpireClickListener {
        /**
         * 申请按钮点击
         */
        void onExpireClick(MyCourseBean.DataBean.DataSubBean dataSubBean);
    }

    public void setExpireClickListener(OnMyCourseExpireClickListener expireClickListener) {
        this.expireClickListener = expireClickListener;
    }

    public interface OnMyCourseButtonClickListener {
        /**
         * 课程按钮点击
         */
        void onCourseClick(MyCourseBean.DataBean.DataSubBean dataSubBean);
    }

    public void setButtonClickListener(OnMyCourseButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MyCourseBean.DataBean.DataSubBean dataSubBeans) {

        RelativeLayout rlBg = holder.getView(R.id.rl_bg);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_sub_title = holder.getView(R.id.tv_subtitle);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_remind = holder.getView(R.id.tv_remind);
        TextView bt_go = holder.getView(R.id.bt_go);
        TextView bt_apply = holder.getView(R.id.bt_apply);

        // The time range is the start and end as HH:mm inserted into my_course_date_format_2. date
        // starts as the month/day of the start and is kept only when no label below replaces it.
        String time = context.getString(R.string.my_course_date_format_2, TimeUtil.longToString(dataSubBeans.getStartDate(), "HH:mm"), TimeUtil.longToString(dataSubBeans.getEndDate(), "HH:mm"));
        String date = TimeUtil.longToString(dataSubBeans.getStartDate(), "MM/dd");
        String title = "";
        String subTitle = "";
        String remind = "";
        // These defaults describe the active look, and the expired branch overrides the colours.
        // Every value is written to the views at the end, so a recycled row never keeps the
        // previous row's state.
        int dateColor = Color.parseColor("#333333");
        int typeColor = Color.parseColor("#ffffff");
        int titleColor = Color.parseColor("#ffffff");
        int subTitleColor = Color.parseColor("#ccdaff");
        int timeColor = Color.parseColor("#ffffff");
        int remindColor = Color.parseColor("#ff3333");
        int typeResId = R.string.my_course_live;
        int typeVisibility = View.VISIBLE;
        int textRemindVisibility = View.GONE;
        int typeBgResId = R.drawable.bg_type_expired;
        // Null or empty strings leave "" in place, so setText never receives null.
        if (!TextUtils.isEmpty(dataSubBeans.getTitle())) {
            title = dataSubBeans.getTitle();
        }
        if (!TextUtils.isEmpty(dataSubBeans.getSubTitle())) {
            subTitle = dataSubBeans.getSubTitle();
        }
        // Label priority is showType 2, then showType 1, then today, then tomorrow. A start
        // tomorrow with showType 1 therefore still shows my_course_review. showType 2 also hides
        // tv_type.
        if (dataSubBeans.getShowType() == 2) {
            date = context.getString(R.string.my_course_recommend);
            typeVisibility = View.GONE;
        } else if (dataSubBeans.getShowType() == 1) {
            date = context.getString(R.string.my_course_review);
        } else if (TimeUtil.isToday(dataSubBeans.getStartDate())) {
            date = context.getString(R.string.my_course_today);
        } else if (TimeUtil.isTomorrow(dataSubBeans.getStartDate())) {
            date = context.getString(R.string.my_course_tomorrow);
        }
        // Any lessonType other than 2 keeps the my_course_live text.
        if (dataSubBeans.getLessonType() == 2) {
            typeResId = R.string.my_course_curriculum;
        }
        // Expired rows show bt_apply instead of bt_go and wire only bt_apply. bt_go is hidden, so
        // its earlier tag and listener cannot fire.
        if (expired) {
            dateColor = Color.parseColor("#999999");
            typeColor = Color.parseColor("#999999");
            titleColor = Color.parseColor("#444444");
            subTitleColor = Color.parseColor("#666666");
            timeColor = Color.parseColor("#333333");
            remindColor = Color.parseColor("#5d68ff");
            // With a lengthenNum of 3, that number is passed into all_course_apply_tip and the
            // reminder is shown. A value of 0 or less leaves the reminder hidden and empty.
            if (dataSubBeans.getLengthenNum() > 0) {
                remind = context.getString(R.string.all_course_apply_tip, dataSubBeans.getLengthenNum());
                textRemindVisibility = View.VISIBLE;
            }
            bt_apply.setVisibility(View.VISIBLE);
            bt_go.setVisibility(View.GONE);
            bt_apply.setTag(dataSubBeans);
            bt_apply.setOnClickListener(this);
            rlBg.setBackgroundResource(R.drawable.bg_my_classes_expire);
        } else {
            bt_apply.setVisibility(View.GONE);
            bt_go.setVisibility(View.VISIBLE);
            // Lesson types other than 1 and 2 keep the bg_type_expired background set as the
            // default.
            if (dataSubBeans.getLessonType() == 1) {
                typeBgResId = R.drawable.bg_type_live;
            } else if (dataSubBeans.getLessonType() == 2) {
                typeBgResId = R.drawable.bg_type_classes;
            }
            /**
             * 剩余时间小于3小时 显示提示语 否则不显示
             */
            int buttonResId = R.drawable.bt_classes;
            int buttonText = R.string.course_detail_go_bt;
            // The reminder window requires a start in the future that is less than 10800000 ms
            // away. A start 90 minutes ahead is 5400000 ms, so the reminder shows the
            // stringFor1v1RemindTime text. A start already passed, or 4 hours ahead, hides it.
            if (dataSubBeans.getStartDate() > TimeUtil.getCurrentTime() && dataSubBeans.getStartDate() - TimeUtil.getCurrentTime() < 10800000) {
                textRemindVisibility = View.VISIBLE;
                String remindTime = TimeUtil.stringFor1v1RemindTime(dataSubBeans.getStartDate() - TimeUtil.getCurrentTime());
                // Under 60000 ms, for example 30 seconds left, the text is pinned to "01m".
                if (dataSubBeans.getStartDate() - TimeUtil.getCurrentTime() < 60000) {
                    remindTime = "01m";
                }
                remind = context.getString(R.string.my_course_tip_1, remindTime);
            } else {
                // Outside the window, start and now are divided by 60000, which compares whole
                // minutes. Start 120000 and now 179999 both give 2, so the notification is posted
                // on each bind during that minute if notifications are enabled.
                textRemindVisibility = View.GONE;
                /**
                 * 当开始时间与当前时间一致并且打开了通知权限 显示通知
                 */
                if (dataSubBeans.getStartDate() / 60000 == TimeUtil.getCurrentTime() / 60000 && NotificationsUtils.getInstance().isNotificationEnabled(context)) {
                    NotificationsUtils.getInstance().showNotify(context.getString(R.string.notify_course_title), context.getString(R.string.notify_course_tip, title));
                }
            }
            // showType 2 only changes the text and keeps the default bt_classes background.
            if (dataSubBeans.getShowType() == 2) {
                buttonText = R.string.my_course_timetable_bt;
            } else {
                if (dataSubBeans.getLessonType() == 1) {
                    // For lessonType 1 the button gets the un_enabled drawable until 300000 ms
                    // (five minutes) before the start. Only the background changes; the click
                    // listener is still attached below.
                    if (dataSubBeans.getStartDate() - TimeUtil.getCurrentTime() > 300000) {
                        buttonResId = R.drawable.bt_classes_un_enabled;
                    }
                } else if (dataSubBeans.getLessonType() == 2) {
                    // For lessonType 2 the button looks disabled before the start only when
                    // Constants.Domain.isValid accepts the bean's domain.
                    if (Constants.Domain.isValid(dataSubBeans.getDomain())) {
                        if (dataSubBeans.getStartDate() > TimeUtil.getCurrentTime()) {
                            buttonResId = R.drawable.bt_classes_un_enabled;
                        }
                    }
                }
            }
            bt_go.setBackgroundResource(buttonResId);
            bt_go.setText(buttonText);

            bt_go.setTag(dataSubBeans);
            bt_go.setOnClickListener(this);
            rlBg.setBackgroundResource(R.drawable.bg_my_classes);
        }

        tv_title.setText(title);
        tv_title.setTextColor(titleColor);
        tv_sub_title.setText(subTitle);
        tv_sub_title.setTextColor(subTitleColor);
        tv_time.setText(time);
        tv_time.setTextColor(timeColor);
        tv_date.setText(date);
        tv_date.setTextColor(dateColor);

        tv_type.setText(typeResId);
        tv_type.setTextColor(typeColor);
        tv_type.setVisibility(typeVisibility);
        tv_type.setBackgroundResource(typeBgResId);

        tv_remind.setTextColor(remindColor);
        tv_remind.setText(remind);
        tv_remind.setVisibility(textRemindVisibility);

        // The row container is re-tagged on every bind, so its click reports the bean shown now
        // and not the one a recycled view held before.
        holder.getView(R.id.ll_container).setTag(dataSubBeans);
        holder.getView(R.id.ll_container).setOnClickListener(this);
    }
}
