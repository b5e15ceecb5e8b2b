/*
 * Static helpers that build, show and wire up one-off dialogs for course booking, a teacher's
 * WeChat code, contract completion, order cancelling and choosing a teacher's time slots. Each
 * method inflates a layout into a fresh dialog and sets any window attributes before calling
 * show(). It then looks up the child views and attaches click handlers. Results go back to the
 * caller through the small callback interfaces declared here. No state is kept between calls, so
 * each call creates an independent dialog.
 */
package com.client.ytkorean.netschool.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.utils.SpannableUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.library_base.widgets.ExpandBottomSheetDialog;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.exclusive.TeacherTimeBean;
import com.client.ytkorean.netschool.module.exclusive.TeachersListBean;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter.TeacherTimeSelectAdapter;
import com.client.ytkorean.netschool.ui.order.orderinfo.OrderCancelReasonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShowDialogUtils {

    public static void showExclusiveSuccessDialog(Context context, OnViewClick onViewClick) {
        Dialog dialog = new Dialog(context, R.style.BaseDialogStyle);
        View view = View.inflate(context, R.layout.dialog_exclusive_success, null);
        dialog.setContentView(view);
        dialog.show();
        TextView mCancel = dialog.findViewById(R.id.mCancel);
        TextView mLook = dialog.findViewById(R.id.mLook);
        TextView mDesc = dialog.findViewById(R.id.mDesc);
        // The second string is the substring of the first that SpannableUtil recolors, so the two
        // must stay textually in sync or the highlight will not match.
        mDesc.setText(SpannableUtil.changeTextColor(Color.parseColor("#5d68ff"), "1对1课程预约成功，可通过 我的课程-1v1课程-全部预约查看 详情。", "我的课程-1v1课程-全部预约查看 "));
        mCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // The caller's callback runs before dismissing, so it still sees the dialog as showing; a
        // null callback just closes the dialog.
        mLook.setOnClickListener(v -> {
            if (onViewClick != null) {
                onViewClick.onClick();
            }
            dialog.dismiss();
        });
    }

    /**
     * The image at wechatUrl is loaded asynchronously by ImageLoader into the dialog. The save
     * button only notifies the caller and does not save anything itself.
     */
    public static void showSaveWechatDialog(Context context, String wechatUrl, OnViewClick onViewClick) {
        Dialog dialog = new Dialog(context, R.style.BaseDialogStyle);
        View view = View.inflate(context, R.layout.dialog_save_teacher_wechat, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.show();
        TextView mSave = dialog.findViewById(R.id.mSave);
        ImageView mClose = dialog.findViewById(R.id.mClose);
        ImageView mWechat = dialog.findViewById(R.id.mWechat);
        ImageLoader.getInstance().load(mWechat, wechatUrl);
        mClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        mSave.setOnClickListener(v -> {
            if (onViewClick != null) {
                onViewClick.onClick();
            }
            dialog.dismiss();
        });
    }

    public static void showContractsFinishDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.BaseDialogStyle);
        View view = View.inflate(context, R.layout.dialog_contracts_finish, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.show();
        ImageView mClose = dialog.findViewById(R.id.mClose);
        mClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * The anchor's on-screen position sets the window offset, which is measured from the top
     * because gravity is TOP. The vertical offset subtracts the system status bar height. For
     * example, an anchor at screen y 300 that is 40 px tall, with a 60 px status bar, gives y =
     * 300 + 40 - 60 = 280.
     */
    public static void showOrderCancelDialog(Context context, TextView textView, OnViewClick onViewClick) {
        Dialog dialog = new Dialog(context, R.style.BaseDialogStyle1);
        View view = View.inflate(context, R.layout.dialog_order_cancel, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        Resources resources = Resources.getSystem();
        // The status bar height is read from the system's own dimen resource, not the app's, so it
        // reflects the device.
        int mBottom = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        int[] location = new int[2];
        textView.getLocationInWindow(location);
        textView.getLocationOnScreen(location);
        // place the dialog right below the anchor view
        layoutParams.x = location[0];
        layoutParams.y = location[1] + textView.getHeight() - mBottom;
        layoutParams.gravity = Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.show();
        FrameLayout itemAll = dialog.findViewById(R.id.item_all);
        itemAll.setOnClickListener(v -> {
            if (onViewClick != null) {
                onViewClick.onClick();
            }
            dialog.dismiss();
        });
    }

    /**
     * A full-width bottom sheet lists five fixed reasons. Tapping a row only marks it as selected
     * in the adapter; nothing is reported until the confirm button is pressed.
     */
    public static void showOrderCancelReasonDialog(Context context, OnReasonClick onReasonClick) {
        ExpandBottomSheetDialog dialog = new ExpandBottomSheetDialog(context, R.style.BaseDialogStyle);
        View view = View.inflate(context, R.layout.dialog_order_cancel_reason, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.show();
        TextView mCancel = dialog.findViewById(R.id.mCancel);
        TextView mBack = dialog.findViewById(R.id.mBack);
        RecyclerView mReason = dialog.findViewById(R.id.mReason);
        mReason.setLayoutManager(new LinearLayoutManager(context));
        List<String> strings = new ArrayList<>();
        strings.add("价格有点贵");
        strings.add("暂时不需要了");
        strings.add("课程拍错了");
        strings.add("不支持分期");
        strings.add("其他");
        OrderCancelReasonAdapter cancelReasonAdapter = new OrderCancelReasonAdapter(strings);
        mReason.setAdapter(cancelReasonAdapter);
        cancelReasonAdapter.setOnItemChildClickListener((adapter, view1, position) -> cancelReasonAdapter.setSelectedPosition(position));
        mBack.setOnClickListener(v -> {
            dialog.dismiss();
        });
        mCancel.setOnClickListener(v -> {
            // The handler acts only when DoubleClickUtils.isFastClick() returns true, so taps that
            // it rejects do nothing.
            if (DoubleClickUtils.isFastClick()) {
                // With no reason selected, a toast is shown and the sheet stays open so the user
                // can pick one.
                if (TextUtils.isEmpty(cancelReasonAdapter.getSelectedItem())) {
                    ToastUtil.showToastShort(context, "请选择取消原因");
                    return;
                }
                if (onReasonClick != null) {
                    onReasonClick.onReasonSelected(cancelReasonAdapter.getSelectedItem());
                }
                dialog.dismiss();
            }
        });

    }

    /**
     * Callback with no arguments, used by the single-action dialogs above.
     */
    public interface OnViewClick {
        void onClick();
    }

    public interface OnReasonClick {
        void onReasonSelected(String reason);
    }

    /**
     * onItemSelected fires after every slot tap. onSubmit receives the ids of the selected slots,
     * the chosen subject name and the teacher's user id.
     */
    public interface itemOnClick {
        void onItemSelected();

        void onSubmit(List<Integer> courseId, String subject, int teacherId);
    }

    /**
     * Shows a teacher's bookable time slots and subjects, and keeps a running total price as slots
     * are toggled. The teacher's price string must parse as a double, because it is parsed both at
     * startup and on every tap.
     */
    public static void showTeacherCourseDialog(Context context, TeachersListBean.DataBean dataBean, List<TeacherTimeBean.DataBean> dataBeans, itemOnClick onViewClick) {
        Dialog dialog = new Dialog(context, R.style.BaseDialogStyle);
        View view = View.inflate(context, R.layout.dialog_teacher_course_list, null);
        dialog.setContentView(view);

        dialog.show();

        TextView mCancel = dialog.findViewById(R.id.mCancel);
        TextView mSubmit = dialog.findViewById(R.id.mSubmit);
        TextView mName = dialog.findViewById(R.id.mName);
        TextView mOrderNum = dialog.findViewById(R.id.mOrderNum);
        RecyclerView mCourse = dialog.findViewById(R.id.mCourse);
        mCourse.setLayoutManager(new LinearLayoutManager(context));

        TeacherTimeSelectAdapter timeSelectAdapter = new TeacherTimeSelectAdapter(dataBeans);
        mCourse.setAdapter(timeSelectAdapter);
        // More than four slots caps the list at 120 dp, so it scrolls instead of growing the
        // dialog. Four or fewer keep the height from the layout.
        if (dataBeans.size() > 4) {
            ViewGroup.LayoutParams params = mCourse.getLayoutParams();
            params.height = DensityUtil.dip2px(context, 120);
            mCourse.setLayoutParams(params);
        }

        timeSelectAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            timeSelectAdapter.selectPosition(position);
            if (onViewClick != null) {
                onViewClick.onItemSelected();
            }
            // The total is the number of selected slots times the unit price, printed with two
            // decimals and a leading space. For example, 3 slots at price "150" gives " 450.00".
            mOrderNum.setText(String.format(" %.2f", timeSelectAdapter.getSelectedList().size() * Double.parseDouble(dataBean.getTeacherExt().getPrice())));
        });


        Spinner spinner = dialog.findViewById(R.id.mTag);
        //设置弹窗的位置
        spinner.setDropDownVerticalOffset(DensityUtil.dip2px(context, 30));
        //创建ArrayAdapter
        ArrayAdapter subjectAdapter = new ArrayAdapter(context, R.layout.item_select_tag);
        //设置数据源
        spinner.setAdapter(subjectAdapter);
        List<String> subjects = new ArrayList<>();

        // The spinner shows subject names in the order the teacher bean returns them. Index 0 is
        // used as the fallback in the submit handler.
        for (int i = 0; i < dataBean.getSubjects().size(); i++) {
            subjects.add(dataBean.getSubjects().get(i).getName());
        }
        subjectAdapter.addAll(subjects);

        mName.setText(dataBean.getUsername());
        mOrderNum.setText(String.format(" %.2f", timeSelectAdapter.getSelectedList().size() * Double.parseDouble(dataBean.getTeacherExt().getPrice())));
        //点击事件
        mCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Submitting with no slots selected shows a toast and still closes the dialog, without
        // calling onSubmit.
        mSubmit.setOnClickListener(v -> {
            if (timeSelectAdapter.getSelectedList() != null && (timeSelectAdapter.getSelectedList().size() > 0)) {
                List<Integer> integers = new ArrayList<>();
                for (int i = 0; i < timeSelectAdapter.getSelectedList().size(); i++) {
                    integers.add(timeSelectAdapter.getSelectedItem(i).getId());
                }
                // A non-empty spinner selection is used as the subject. An empty string falls back
                // to the first subject. A null selection leaves the subject as an empty string.
                String tag = "";
                if (spinner.getSelectedItem() != null) {
                    if (!TextUtils.isEmpty(spinner.getSelectedItem().toString())) {
                        tag = spinner.getSelectedItem().toString();
                    } else {
                        tag = subjects.get(0);
                    }
                }
                if (onViewClick != null) {
                    onViewClick.onSubmit(integers, tag, dataBean.getUserId());
                }
                dialog.dismiss();
            } else {
                ToastUtil.showToastShort(context, "您还未选课哦");
                dialog.dismiss();
            }
        });

    }

}
