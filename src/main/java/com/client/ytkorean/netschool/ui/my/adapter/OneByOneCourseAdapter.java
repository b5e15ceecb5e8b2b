/*
 * Binds each OneByOneCourseBean.DataBean to a row of R.layout.item_my_1v1 and routes button taps
 * to two listener interfaces. convert collects colours, drawables and visibilities into locals
 * based on the adapter-wide expired flag, the row's layout position, cancelStatus and
 * teacherComment, then applies them in a final block. Expired rows show only bt_feedback, while
 * active rows show bt_cancel and bt_go. The buttons carry the bean as their tag, and onClick reads
 * it back to choose between onGoClick, a toast, onCancelClick and onFeedbackClick. Binding the
 * first active row may also post a system notification.
 */
package com.client.ytkorean.netschool.ui.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.NotificationsUtils;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OneByOneCourseAdapter extends BaseQuickAdapter<OneByOneCourseBean.DataBean, BaseViewHolder> implements View.OnClickListener {

    public Context context;
    /**
     * Shared by every row. setExpired changes no bound view until the rows are bound again.
     */
    public boolean expired = false;
    public On1v1CourseExpireClickListener expireClickListener;
    public On1v1CourseButtonClickListener buttonClickListener;

    public OneByOneCourseAdapter(Context context, List<OneByOneCourseBean.DataBean> data) {
        super(R.layout.item_my_1v1, data);
        this.context = context;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    @Override
    public void onClick(View view) {
        // Null when the tapped view carries no tag, and nothing happens then.
        OneByOneCourseBean.DataBean dateBean = (OneByOneCourseBean.DataBean) view.getTag();
        if (dateBean == null) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.bt_go) {
            // bt_go forwards only when the bean reports isOngoing. Otherwise a short toast with
            // course_detail_toast_1 appears and no listener is called, even if one is set.
            if (dateBean.isOngoing()) {
                if (buttonClickListener != null) {
                    buttonClickListener.onGoClick(dateBean);
                }
            } else {
                ToastUtil.showToastShort(context, context.getString(R.string.course_detail_toast_1));
            }
        } else if (viewId == R.id.bt_cancel) {
            if (buttonClickListener != null) {
                buttonClickListener.onCancelClick(dateBean);
            }
        } else if (viewId == R.id.bt_feedback) {
            if (expireClickListener != null) {
                expireClickListener.onFeedbackClick(dateBean);
            }
        }
    }

    public interface On1v1CourseExpireClickListener {
        /**
         * 反馈按钮点击
         */
        void onFeedbackClick(OneByOneCourseBean.DataBean dataBean);
    }

    public void setExpireClickListener(On1v1CourseExpireClickListener expireClickListener) {
        this.expireClickListener = expireClickListener;
    }

    public interface On1v1CourseButtonClickListener {
        /**
         * 课程按钮点击
         */
        void onGoClick(OneByOneCourseBean.DataBean dataBean);

        /**
         * 取消按钮点击
         */
        void onCancelClick(OneByOneCourseBean.DataBean dataBean);
    }

    public void setButtonClickListener(On1v1CourseButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, OneByOneCourseBean.DataBean dataBean) {

        LinearLayout rl_bg = holder.getView(R.id.ll_bg);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time_left = holder.getView(R.id.tv_date);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_remind = holder.getView(R.id.tv_remind);
        TextView bt_go = holder.getView(R.id.bt_go);
        TextView bt_cancel = holder.getView(R.id.bt_cancel);
        TextView bt_feedback = holder.getView(R.id.bt_feedback);
        RoundedImageView iv_avatar = holder.getView(R.id.iv_avatar);

        // Start and end are formatted as HH:mm through my_course_date_format_3. date starts as the
        // start's month/day and is replaced below by the today or tomorrow string.
        String time = context.getString(R.string.my_course_date_format_3, TimeUtil.longToString(dataBean.getStartDate(), "HH:mm"), TimeUtil.longToString(dataBean.getEndDate(), "HH:mm"));
        String date = TimeUtil.longToString(dataBean.getStartDate(), "MM/dd");
        // timeLeft holds the username. It is shown in tv_name and inserted into the notification
        // text.
        String timeLeft = "";
        // These defaults are the active look for the first row, and later steps override them.
        // Every value is written to the views at the end, so recycled rows are fully reset.
        int timeLeftColor = Color.parseColor("#333333");
        int typeColor = Color.parseColor("#ffffff");
        int nameColor = Color.parseColor("#fefefe");
        int timeColor = Color.parseColor("#ffffff");
        int remindColor = Color.parseColor("#fff9b2");
        int textRemindVisibility = View.GONE;
        int typeBgResId = R.drawable.bg_type_classes;
        int layoutBgResId = R.drawable.bg_my_classes;
        int feedbackVisibility = View.GONE;
        int cancelVisibility = View.VISIBLE;
        int goVisibility = View.VISIBLE;
        if (!TextUtils.isEmpty(dataBean.getUsername())) {
            timeLeft = dataBean.getUsername();
        }
        if (TimeUtil.isToday(dataBean.getStartDate())) {
            date = context.getString(R.string.my_course_today);
        } else if (TimeUtil.isTomorrow(dataBean.getStartDate())) {
            date = context.getString(R.string.my_course_tomorrow);
        }
        if (expired) {
            timeLeftColor = Color.parseColor("#999999");
            typeColor = Color.parseColor("#999999");
            nameColor = Color.parseColor("#252525");
            timeColor = Color.parseColor("#444444");
            layoutBgResId = R.drawable.bg_my_classes_expire;
            // A teacherComment of 1 enables and wires bt_feedback. Any other value disables it,
            // and a disabled view delivers no clicks.
            if (dataBean.getTeacherComment() == 1) {
                bt_feedback.setEnabled(true);
                bt_feedback.setTag(dataBean);
                bt_feedback.setOnClickListener(this);
            } else {
                bt_feedback.setEnabled(false);
            }
            typeBgResId = R.drawable.bg_type_expired;
            feedbackVisibility = View.VISIBLE;
            cancelVisibility = View.GONE;
            goVisibility = View.GONE;
        } else {
            // These locals belong to the active branch only. The position check below swaps them
            // to the alternate set for rows after the first.
            int buttonTextColor = Color.parseColor("#ffffff");
            int buttonResId = R.drawable.bt_1v1_classes_cancel;
            int goTextResId = R.string.my_course_go_bt;
            int goTextColor = Color.parseColor("#6370f7");
            int goResId = R.drawable.bt_1v1_classes_go;
            boolean goEnabled = true;
            // The reminder check runs only when holder.getLayoutPosition() is 0. Any other value
            // skips it and switches to the _none backgrounds and alternate colours.
            if (holder.getLayoutPosition() == 0) {
                // Same window as the course list: start in the future and less than 10800000 ms
                // away. With 45 minutes left (2700000 ms) the reminder shows. With 10 seconds left
                // the text becomes "01m".
                if (dataBean.getStartDate() > TimeUtil.getCurrentTime() && dataBean.getStartDate() - TimeUtil.getCurrentTime() < 10800000) {
                    textRemindVisibility = View.VISIBLE;
                    String remindTime = TimeUtil.stringFor1v1RemindTime(dataBean.getStartDate() - TimeUtil.getCurrentTime());
                    if (dataBean.getStartDate() - TimeUtil.getCurrentTime() < 60000) {
                        remindTime = "01m";
                    }
                    // tv_remind gets its text only here. On other paths the old text stays but the
                    // view is made GONE at the end, so it never shows.
                    tv_remind.setText(context.getString(R.string.my_course_tip_2, remindTime));
                } else {
                    textRemindVisibility = View.GONE;
                    // Integer division by 60000 matches start and now within the same minute; for
                    // example 300000 and 359999 both give 5. If notifications are enabled, the
                    // notification is posted again on every bind during that minute.
                    if (dataBean.getStartDate() / 60000 == TimeUtil.getCurrentTime() / 60000 && NotificationsUtils.getInstance().isNotificationEnabled(context)) {
                        NotificationsUtils.getInstance().showNotify(context.getString(R.string.notify_course_title), context.getString(R.string.notify_course_tip, timeLeft));
                    }
                }
            } else {
                timeLeftColor = Color.parseColor("#333333");
                typeColor = Color.parseColor("#6370f7");
                nameColor = Color.parseColor("#252525");
                timeColor = Color.parseColor("#7d90fa");
                buttonTextColor = Color.parseColor("#707bf7");
                goTextColor = Color.parseColor("#ffffff");
                typeBgResId = R.drawable.bg_type_none;
                layoutBgResId = R.drawable.bg_my_classes_none;
                goResId = R.drawable.bt_1v1_classes_go_2;
                buttonResId = R.drawable.bt_classes;
            }
            // A cancelStatus of 1 hides bt_cancel and turns bt_go into a disabled button with the
            // my_course_cancel_ing text.
            if (dataBean.getCancelStatus() == 1) {
                cancelVisibility = View.GONE;
                goEnabled = false;
                goTextResId = R.string.my_course_cancel_ing;
            }
            // Both buttons are re-tagged and re-wired on every active bind, so taps report the
            // current bean.
            bt_cancel.setBackgroundResource(buttonResId);
            bt_cancel.setTextColor(buttonTextColor);
            bt_cancel.setTag(dataBean);
            bt_cancel.setOnClickListener(this);

            bt_go.setBackgroundResource(goResId);
            bt_go.setTextColor(goTextColor);
            bt_go.setText(goTextResId);
            bt_go.setTag(dataBean);
            bt_go.setOnClickListener(this);
            bt_go.setEnabled(goEnabled);
        }
        // A null or empty icon falls back to the launcher image, so a recycled avatar is always
        // replaced.
        if (!TextUtils.isEmpty(dataBean.getIcon())) {
            ImageLoader.getInstance().loadCircle(iv_avatar, dataBean.getIcon());
        } else {
            iv_avatar.setImageResource(R.mipmap.ic_launcher);
        }
        tv_name.setText(timeLeft);
        tv_name.setTextColor(nameColor);
        tv_time.setText(time);
        tv_time.setTextColor(timeColor);
        tv_time_left.setText(date);
        tv_time_left.setTextColor(timeLeftColor);

        // tv_type is always cleared and hidden. Only its colour and background still follow the
        // branches above.
        tv_type.setText("");
        tv_type.setTextColor(typeColor);
        tv_type.setVisibility(View.GONE);
        tv_type.setBackgroundResource(typeBgResId);
        tv_remind.setTextColor(remindColor);
        tv_remind.setVisibility(textRemindVisibility);

        rl_bg.setBackgroundResource(layoutBgResId);
        bt_cancel.setVisibility(cancelVisibility);
        bt_feedback.setVisibility(feedbackVisibility);
        bt_go.setVisibility(goVisibility);

        holder.getView(R.id.ll_container).setTag(dataBean);
        holder.getView(R.id.ll_container).setOnClickListener(this);
    }
}
