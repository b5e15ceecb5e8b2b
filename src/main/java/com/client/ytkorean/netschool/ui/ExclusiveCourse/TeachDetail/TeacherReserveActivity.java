/*
 * Teacher booking screen: it shows the teacher's profile, a Monday-to-Sunday week strip and a grid
 * of half-hour cells for the chosen day. Moving between weeks, returning to today or tapping a day
 * sets dayStartMillis, dayEndMillis and timeCursor, then calls loadTimeSlots. The presenter
 * answers through showTimeData, which stores timeData and rebuilds the cell and hour-label lists.
 * Submit opens a dialog whose onSubmit posts the course ids of the chosen cells in start-time
 * order. onBookSuccess clears the selection and reloads. initData creates both adapters before
 * building the week, because buildWeekDays and every response use them.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse.TeachDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.exclusive.TeacherTimeBean;
import com.client.ytkorean.netschool.module.exclusive.TeachersListBean;
import com.client.ytkorean.netschool.module.exclusive.WeekDayBean;
import com.client.ytkorean.netschool.module.netBody.UploadCourseBody;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter.TeacherTagAdapter;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter.TeacherTimeAdapter;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter.TeacherTimeLeftAdapter;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter.TeacherWeekAdapter;
import com.client.ytkorean.netschool.ui.center.activity.PlayVideoActivity;
import com.client.ytkorean.netschool.ui.my.activity.AllMyOneByOneCourseActivity;
import com.client.ytkorean.netschool.utils.ShowDialogUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class TeacherReserveActivity extends BaseActivity<TeacherReservePresenter>
        implements TeacherReserveConstract.View {
    public StickyNestedScrollLayout mStickyNestedScrollLayout;
    public ImageView mClose,mShare;
    public TextView mToday,mClear,mLastWeek, mDesc,mTeacherName,mCurrentDayText,mVideo;
    public TextView mSubmit,mNextWeek;
    public LinearLayout rlRecycleview,mStatus;
    public ShadowRelativeLayout mTeacher;
    public RelativeLayout mTabLayout,mTopView;
    public TextView mCl1;
    public RecyclerView mWeekView, mTimeRecycle;
    public RecyclerView mHourRecycle, mTagView;
    public RoundedImageView mIcon;
    public NestedScrollView rlRecycle;
    public TextView tv_tip;

    public TeachersListBean.DataBean teacher;
    public int teacherId;

    public TeacherWeekAdapter weekAdapter;
    public TeacherTimeAdapter timeAdapter;
    public TeacherTimeLeftAdapter timeLeftAdapter;

    public Calendar todayCalendar = Calendar.getInstance(Locale.CHINA);
    public Calendar weekCalendar = Calendar.getInstance(Locale.CHINA);{
        weekCalendar.add(Calendar.WEEK_OF_MONTH,1);
    }

    public List<String> hourLabels = new ArrayList<>();
    public List<TeacherTimeBean.DataBean> timeSlots = new ArrayList<>();
    public List<WeekDayBean> weekDays = new ArrayList<>();

    /**
     * Calendar counts Sunday as 1 and Saturday as 7, so subtracting 2 maps Monday to 0 and
     * Saturday to 5. For example, Wednesday (4) becomes 2. Sunday comes out as -1, and initData
     * turns that into 6.
     */
    public int todayIndex = todayCalendar.get(Calendar.DAY_OF_WEEK) - 2;
    /**
     * Number of weeks after the current one. The previous-week button never takes it below 0, and
     * there is no upper limit.
     */
    public int weekOffset = 0;

    public TeacherTimeBean timeData;
    /**
     * Local midnight of the selected day. Cell times and hour labels are offsets from this value.
     */
    public long timeCursor;
    public long dayStartMillis;
    /**
     * Always dayStartMillis plus one day minus one second, which is the last second of the
     * selected day.
     */
    public long dayEndMillis;


    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_reserve;
    }

    /**
     * Requests the slots for the current day range. The result arrives later through showTimeData
     * or showError.
     */
    public void loadTimeSlots() {
        presenter.requestTimeSlots(teacherId, dayStartMillis, dayEndMillis);
    }

    @Override
    public void initData() {
        mStickyNestedScrollLayout = findViewById(R.id.mStickyNestedScrollLayout);
        mClose = findViewById(R.id.mClose);
        mShare = findViewById(R.id.mShare);
        mToday = findViewById(R.id.mToday);
        mClear = findViewById(R.id.mClear);
        mLastWeek = findViewById(R.id.mLastWeek);
        mDesc = findViewById(R.id.mDesc);
        mTeacherName = findViewById(R.id.mTeacherName);
        mCurrentDayText = findViewById(R.id.mCurrentDayText);
        mVideo = findViewById(R.id.mVideo);
        mSubmit = findViewById(R.id.mSubmit);
        mNextWeek = findViewById(R.id.mNextWeek);
        rlRecycleview = findViewById(R.id.rlRecycleview);
        mStatus = findViewById(R.id.mStatus);
        mTeacher = findViewById(R.id.mTeacher);
        mTabLayout = findViewById(R.id.mTabLayout);
        mTopView = findViewById(R.id.mTopView);
        mCl1 = findViewById(R.id.mCl1);
        mWeekView = findViewById(R.id.mWeekView);
        mTimeRecycle = findViewById(R.id.mTimeRecycle);
        mHourRecycle = findViewById(R.id.mHourRecycle);
        mTagView = findViewById(R.id.mTagView);
        mIcon = findViewById(R.id.mIcon);
        rlRecycle = findViewById(R.id.rlRecycle);
        tv_tip = findViewById(R.id.tv_tip);
        // This maps Sunday's -1 to the last column.
        if (todayIndex < 0){
            todayIndex = 6;
        }

        // The teacher passed under "data" is required, because its id is read on the next line.
        teacher = (TeachersListBean.DataBean) getIntent().getSerializableExtra("data");
        teacherId = teacher.getUserId();

        StatusBarUtil.setImmersionMode(getActivity());
        mClose.setOnClickListener(v -> finish());
        mNextWeek.setOnClickListener(v -> {
            weekOffset++;
            buildWeekDays();
            loadTimeSlots();
        });
        // The video button is shown only when an intro video URL exists. The click handler checks
        // again before opening the player.
        if (teacher != null && teacher.getTeacherExt() != null && !TextUtils.isEmpty(teacher.getTeacherExt().getVideoUrl())){
            mVideo.setVisibility(View.VISIBLE);
            mVideo.setOnClickListener(v->{
                if (teacher == null || teacher.getTeacherExt() == null || TextUtils.isEmpty(teacher.getTeacherExt().getVideoUrl())){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(PlayVideoActivity.EXTRA_VIDEO_NAME, "老师介绍");
                bundle.putString(PlayVideoActivity.EXTRA_VIDEO_URL, teacher.getTeacherExt().getVideoUrl());
                openActivity(PlayVideoActivity.class, bundle);
            });
        }else {
            mVideo.setVisibility(View.GONE);
        }
        // Going back stops at the current week and shows a toast instead.
        mLastWeek.setOnClickListener(v -> {
            if (weekOffset > 0) {
                weekOffset--;
                buildWeekDays();
                loadTimeSlots();
            } else {
                showToast("已经到头啦！");
            }
        });
        mToday.setOnClickListener(v -> {
            weekOffset = 0;
            buildWeekDays();
            loadTimeSlots();
        });
        mClear.setOnClickListener(v -> {
            if (timeAdapter != null){
                // Rebuilds from the stored timeData once it has arrived.
                timeAdapter.getSelectedItems().clear();
            }
            // Rebuilding sets fresh data on the adapter so the cleared cells redraw. Before the
            // first response there is nothing to rebuild.
            if (timeData != null) {
                buildTimeSlots();
            }
        });
        mSubmit.setOnClickListener(v -> {
            if (timeAdapter == null ){
                return;
            }
            // The dialog receives the current selection and returns the slot ids the user
            // confirmed. onSubmit keeps only the selected slots whose ids are in that list.
            ShowDialogUtils.showTeacherCourseDialog(getActivity(), teacher, timeAdapter.getSelectedItems(), new ShowDialogUtils.itemOnClick() {
                @Override
                public void onItemSelected() {
                }

                @Override
                public void onSubmit(List<Integer> slotIds, String subject, int teacherId) {
                    // The slots still chosen in the dialog, by id.
                    List<TeacherTimeBean.DataBean> items = new ArrayList<>();
                    for (TeacherTimeBean.DataBean item : timeAdapter.getSelectedItems()) {
                        if (item != null && slotIds.contains(item.getId())) {
                            items.add(item);
                        }
                    }
                    // Sorted so course ids are submitted in start-time order.
                    Collections.sort(items, (a, b) -> Long.compare(a.getStartTime(), b.getStartTime()));
                    // One slot can carry several course ids. They are flattened in slot order into
                    // a single body.
                    List<String> courseIds = new ArrayList<>();
                    for (TeacherTimeBean.DataBean item : items) {
                        if (item != null && item.getCourseIds() != null){
                            courseIds.addAll(item.getCourseIds());
                        }
                    }
                    // If nothing is left to book, a toast is shown and no request is sent.
                    if (courseIds.isEmpty()){
                        showToast("请先选择时间");
                        return;
                    }
                    presenter.submitBooking(new UploadCourseBody(courseIds));
                }
            });
        });

        // bindTeacherInfo and initWeekView run first. initWeekView creates weekAdapter, which
        // buildWeekDays writes to, and initTimeRecyclers creates the adapters that buildTimeSlots
        // fills.
        bindTeacherInfo();
        initWeekView();
        initTimeRecyclers();
        buildWeekDays();
        loadTimeSlots();
    }

    /**
     * Rebuilds two lists from timeData: cells, two per hour, and hour labels, one per hour. It
     * needs a non-null timeData and both time adapters. When the day has no slots, or all of them
     * have ended, it falls back to 12 empty cells and 6 labels.
     */
    public final void buildTimeSlots() {
        timeSlots.clear();
        hourLabels.clear();
        int foundIndex;
        if (timeData.getDataList().size() > 0){
            foundIndex = getFoundIndex();

            // A non-negative index means the grid spans from the hour of the first slot that has
            // not ended to the hour of the last slot's end.
            if (foundIndex != -1){
                Date startTime = new Date(timeData.getDataList().get(foundIndex).getStartTime());
                // One second is taken off so that a slot ending exactly on the hour, such as
                // 20:00, counts in hour 19. Without it an empty extra hour would be added.
                Date endTime = new Date(timeData.getDataList().get(timeData.getDataList().size() - 1).getEndTime() - (1000));
                // Example: the first slot starts at 09:00 and the last ends at 12:00, which
                // becomes 11:59:59. That gives hours 9 to 11, so (11 - 9 + 1) * 2 = 6 cells.
                // getHours reads the device's default time zone.
                int availableSlots = (endTime.getHours() - startTime.getHours() + 1) * 2;

                // 从所选日期的起始时间推算每个半小时时间槽
                long slotCursor = timeCursor + (startTime.getHours() * 60 * 60 * 1000);
                // slotCursor starts at the start hour on the selected day and moves forward by 30
                // minutes per cell.
                for (int index = 0; index < availableSlots; ++index) {
                    // A label is added once per pair of cells. Index 1 gives the start hour and
                    // index 3 the next hour, because index / 2 is 0 and then 1.
                    if ((index + 1) % 2 == 0) {
                        long offsetMillis =((startTime.getHours() + index / 2) * 60 * 60 * 1000 );

                        String displayTime = TimeUtil.longToString(timeCursor + offsetMillis, "HH:mm");
                        hourLabels.add(displayTime);
                    }
                    // Once every response slot has been placed, the remaining cells are empty
                    // placeholders. A slot that starts after the cell's time also leaves a
                    // placeholder, and foundIndex stays put so that slot can fill a later cell.
                    if (foundIndex > timeData.getDataList().size() - 1) {
                        timeSlots.add(new TeacherTimeBean.DataBean());
                    }else if (timeData.getDataList().get(foundIndex).getStartTime() > slotCursor) {
                        timeSlots.add(new TeacherTimeBean.DataBean());
                    } else{
                        // A slot that has already started is set to status 2 in timeData itself.
                        // The click handler lets users toggle only status 1 cells.
                        if (System.currentTimeMillis() > timeData.getDataList().get(foundIndex).getStartTime()){
                            timeData.getDataList().get(foundIndex).setStatus(2);
                        }
                        timeSlots.add(timeData.getDataList().get(foundIndex));
                        ++foundIndex;
                    }
                    slotCursor += (30 * 60 * 1000);
                }
            }else {
                // There are slots, but every one has ended.
                for (int result = 0; result < 6; ++result) {
                    timeSlots.add(new TeacherTimeBean.DataBean());
                    timeSlots.add(new TeacherTimeBean.DataBean());
                    hourLabels.add(TimeUtil.longToString((result + 1) * 60 * 60 * 1000, "HH:mm"));
                }
            }
        }else {
            // The response contains no slots at all.
            for (int result = 0; result < 6; ++result) {
                timeSlots.add(new TeacherTimeBean.DataBean());
                timeSlots.add(new TeacherTimeBean.DataBean());
                hourLabels.add(TimeUtil.longToString((result + 1) * 60 * 60 * 1000, "HH:mm"));
            }
        }

        // 更新数据
        timeAdapter.setNewData(timeSlots);
        timeLeftAdapter.setNewData(hourLabels);
    }

    /**
     * Picks the first slot to show: 0 when the first slot is still ahead, -1 when the last has
     * ended, else the first slot that has not yet ended, whether it contains now or comes after a
     * gap.
     */
    private int getFoundIndex() {
        int foundIndex = -1;
        // Checks 1 and 2 depend only on the list's ends, so they settle the result on the first
        // pass. Only check 3 scans. Example: slots end at 10:00, 10:30 and 11:00 and the time is
        // 10:15, so the result is index 1. An empty list returns -1.
        for (int i = 0; i < timeData.getDataList().size(); i++) {
            // 1. 如果第一个时间，开始时间比当前时间还大，那么直接从头开始
            if (timeData.getDataList().get(0).getStartTime() > System.currentTimeMillis()) {
                foundIndex = 0;
                break;
            }
            // 2. 如果最后一个时间段的结束时间早于当前时间，则没有可用的时间段
            else if (timeData.getDataList().get(timeData.getDataList().size() - 1).getEndTime() < System.currentTimeMillis()) {
                foundIndex = -1;
                break;
            }
            // 3. 第一个结束时间大于当前系统时间的时间段
            else if (timeData.getDataList().get(i).getEndTime() > System.currentTimeMillis()) {
                foundIndex = i;
                break;

            }
        }
        return foundIndex;
    }

    public final void buildWeekDays() {
        weekDays.clear();
        // That start is the Sunday midnight before the week's Monday, so adding (index + 1) days
        // gives Monday at index 0 through Sunday at index 6. The largest offset, 7 * 86,400,000,
        // still fits in an int.
        long currentMillis = getWeekStartMillis();
        for (int index = 0; index < 7; ++index) {
            WeekDayBean dayBean = new WeekDayBean();
            dayBean.setLabel(getWeekNumber(index));
            dayBean.setTime(currentMillis + ((index + 1) * 24 * 60 * 60 * 1000));

            // Only the current week marks today, labels it "今", and calls setEnabled(true) on the
            // days before it.
            if (weekOffset == 0) {
                if (todayIndex == index) {
                    dayBean.setSelected(true);
                    dayBean.setLabel("今");
                } else if (todayIndex > index) {
                    dayBean.setEnabled(true);
                }
            }

            weekDays.add(dayBean);
        }

        // 设置默认选中项
        if (weekOffset == 0) {
            // The current week selects today's column, and any later week selects Monday. The
            // query range follows the selected day.
            weekAdapter.setSelectedPosition(todayIndex);
            if (todayIndex >= 0 && todayIndex < weekDays.size()) {
                dayStartMillis = weekDays.get(todayIndex).getTime();
                // Formatting to "yyyy/MM/dd" and parsing it back drops the time of day, which
                // leaves local midnight.
                timeCursor = TimeUtil.strToLong(TimeUtil.longToString(weekDays.get(todayIndex).getTime(), "yyyy/MM/dd"), "yyyy/MM/dd");
            }
        } else {
            weekAdapter.setSelectedPosition(0);
            if (weekDays.size() > 0) {
                dayStartMillis = weekDays.get(0).getTime();
                timeCursor = TimeUtil.strToLong(TimeUtil.longToString(weekDays.get(0).getTime(), "yyyy/MM/dd"), "yyyy/MM/dd");
            }
        }
        // 86,400,000 ms minus 1,000 gives 23:59:59 of the selected day.
        dayEndMillis = dayStartMillis + (60 * 60 * 24 * 1000) - (1000);
        weekAdapter.setNewData(weekDays);
    }

    public final long getWeekStartMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.WEEK_OF_YEAR, weekOffset);
        // This moves back to the Sunday that starts the calendar week, because the minimum
        // DAY_OF_WEEK is Sunday. For example, a Wednesday (4) moves back 3 days. On a Sunday the
        // shift is 0, which the next step corrects.
        calendar.add(Calendar.DAY_OF_WEEK, calendar.getActualMinimum(Calendar.DAY_OF_WEEK) - calendar.get(Calendar.DAY_OF_WEEK));
        // The week runs Monday to Sunday, so on a Sunday it started on the Sunday before.
        if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            // The whole offset is in weeks, so checking today's weekday gives the same answer as
            // checking the shifted date.
            calendar.add(Calendar.DAY_OF_YEAR, -7);
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime().getTime();
    }

    public final void initTimeRecyclers() {
        LinearLayoutManager leftLayoutManager = new LinearLayoutManager(getActivity());
        mHourRecycle.setLayoutManager(leftLayoutManager);

        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(getActivity());
        mTimeRecycle.setLayoutManager(rightLayoutManager);

        timeAdapter = new TeacherTimeAdapter(new ArrayList<>());
        timeLeftAdapter = new TeacherTimeLeftAdapter(new ArrayList<>());
        mTimeRecycle.setAdapter(timeAdapter);
        mHourRecycle.setAdapter(timeLeftAdapter);

        timeAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (timeAdapter == null){
                return;
            }
            // Only status 1 cells can be toggled. Started slots were set to 2 during the rebuild.
            if (timeAdapter.getItem(i).getStatus() != 1) {
                return;
            }

            // Each tap toggles the cell's membership in the adapter's selection, which is the list
            // that clear, submit and onBookSuccess work on.
            if (timeAdapter.isSelected(timeAdapter.getItem(i))) {
                timeAdapter.removeSelected(timeAdapter.getItem(i));
            } else {
                timeAdapter.addSelected(timeAdapter.getItem(i));
            }
            // Only the tapped cell is redrawn.
            timeAdapter.notifyItemChanged(i);
        });
    }

    public final String getWeekNumber(int index) {
        switch (index) {
            case 0:
                return "一";
            case 1:
                return "二";
            case 2:
                return "三";
            case 3:
                return "四";
            case 4:
                return "五";
            case 5:
                return "六";
            case 6:
                return "日";
            default:
                return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public TeacherReservePresenter createPresenter() {
        return new TeacherReservePresenter(this);
    }

    /**
     * The selection is cleared before the reload, so the rebuilt grid starts with nothing chosen.
     * The dialog's button opens the list of the user's one-to-one courses.
     */
    @Override
    public void onBookSuccess(BaseData baseData) {
        if (timeAdapter != null){
            timeAdapter.getSelectedItems().clear();
        }
        loadTimeSlots();
        ShowDialogUtils.showExclusiveSuccessDialog(getActivity(), new ShowDialogUtils.OnViewClick() {
            @Override
            public void onClick() {
                openActivity(AllMyOneByOneCourseActivity.class);
            }
        });
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Stores the response so the clear button can rebuild from it later without a new request.
     */
    @Override
    public void showTimeData(TeacherTimeBean data) {
        this.timeData = data;
        buildTimeSlots();
    }

    public final void bindTeacherInfo() {
        ImageLoader.getInstance().loadCircle(mIcon, this.teacher.getTeacherExt().getIcon());
        mTeacherName.setText(this.teacher.getUsername());

        LinearLayoutManager tagLayoutManager = new LinearLayoutManager(getActivity());
        tagLayoutManager.setOrientation( LinearLayoutManager.HORIZONTAL);
        mTagView.setLayoutManager(tagLayoutManager);

        TeacherTagAdapter tagAdapter = new TeacherTagAdapter(this.teacher.getSubjects());
        mTagView.setAdapter(tagAdapter);
        mDesc.setText(this.teacher.getTeacherExt().getDescribe());
        // The date line always shows today, whichever week is on screen.
        mCurrentDayText.setText(TimeUtil.dateToStr(todayCalendar.getTime(), "yyyy/MM/dd") + " " + getWeekDayName(todayIndex));
    }

    /**
     * Uses the same index scheme as todayIndex: 0 is Monday and 6 is Sunday. Any other index gives
     * null.
     */
    public final String getWeekDayName(int index) {
        switch (index) {
            case 0:
                return "周一";
            case 1:
                return "周二";
            case 2:
                return "周三";
            case 3:
                return "周四";
            case 4:
                return "周五";
            case 5:
                return "周六";
            case 6:
                return "周日";
            default:
                return null;
        }
    }

    public final void initWeekView() {
        if (this.teacher != null && this.teacher.getTeacherExt() != null){
            tv_tip.setText(getString(R.string.one_by_one_tip,String.format("%s",this.teacher.getTeacherExt().getPrice())));
        }
        GridLayoutManager weekLayoutManager = new GridLayoutManager(getActivity(), 7);
        mWeekView.setLayoutManager(weekLayoutManager);

        weekAdapter = new TeacherWeekAdapter(new ArrayList<>());
        // Tapping a day only resets the selection, the range and the cursor, then reloads. The
        // week strip itself is not rebuilt.
        weekAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            weekAdapter.setSelectedPosition(i);
            dayStartMillis = weekAdapter.getItem(i).getTime();
            dayEndMillis = dayStartMillis + (60 * 60 * 24 * 1000) - (1000 * 1);
            // This is the same midnight round-trip buildWeekDays uses, so the cells line up with
            // the selected day.
            timeCursor = TimeUtil.strToLong(TimeUtil.longToString(weekAdapter.getItem(i).getTime(), "yyyy/MM/dd"), "yyyy/MM/dd");
            loadTimeSlots();

        });
        mWeekView.setAdapter(weekAdapter);
    }

}
