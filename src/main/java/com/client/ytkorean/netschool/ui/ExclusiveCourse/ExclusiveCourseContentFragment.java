/*
 * Lists the teachers of one education project in a two-column grid, filtered by an optional
 * subject and an optional date range. newInstance passes the project as the serializable
 * "typeList" argument. initView reads its project id, shows up to five subject buttons, wires up
 * the pull-to-refresh frame and schedules an automatic refresh 100 ms later. Every refresh, search
 * tap or picker reset goes through requestTeachers, and the results come back in showTeachers or
 * showError, both of which end the refresh animation. Tapping a teacher opens
 * TeacherReserveActivity with that teacher's data.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.exclusive.ProjectTypeBean;
import com.client.ytkorean.netschool.module.exclusive.TeachersListBean;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.TeachDetail.TeacherReserveActivity;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter.TeacherListAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ExclusiveCourseContentFragment extends BaseFragment<ExclusiveCoursePresenter>
        implements ExclusiveCourseContract.View, View.OnClickListener {
    /**
     * Earliest date the picker offers, taken as the moment the fragment was created.
     */
    public Calendar startCalendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Latest date the picker offers; initView moves it five years past creation time.
     */
    public Calendar endCalendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Filter bounds in epoch milliseconds from the picked dates, where 0 means no bound; the
     * picker's reset button sets both back to 0.
     */
    public long startTime, endTime;
    /**
     * Project read from the "typeList" argument; the order of its subject list fixes which id each
     * button selects.
     */
    public ProjectTypeBean.DataBean projectType;
    public TextView tv_empty_view;
    public TextView rbType1, rbType2, rbType3, rbType4, rbType5, mStartTime, mEndTime, mSearch;
    public LinearLayout rgGroup;
    public PtrClassicFrameLayout mPtrFrame;
    public RecyclerView mRecycle;
    public TeacherListAdapter adapter;
    /**
     * -1 means no project id was found, and requestTeachers sends nothing while it holds.
     */
    public int projectId = -1;
    /**
     * 0 means no subject filter; selectSubject switches it between 0 and the chosen subject's id.
     */
    public int subjectId = 0;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_exclusive_course_content;
    }

    @Override
    public ExclusiveCoursePresenter createPresenter() {
        return new ExclusiveCoursePresenter(this);
    }


    /**
     * Loading starts from the delayed autoRefresh in setupRefresh rather than here.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    public void initView(View view) {
        tv_empty_view = view.findViewById(R.id.tv_empty_view);
        rgGroup = view.findViewById(R.id.rgGroup);
        rbType1 = view.findViewById(R.id.rbType1);
        rbType2 = view.findViewById(R.id.rbType2);
        rbType3 = view.findViewById(R.id.rbType3);
        rbType4 = view.findViewById(R.id.rbType4);
        rbType5 = view.findViewById(R.id.rbType5);
        mStartTime = view.findViewById(R.id.mStartTime);
        mEndTime = view.findViewById(R.id.mEndTime);
        mSearch = view.findViewById(R.id.mSearch);
        mPtrFrame = view.findViewById(R.id.mPtrFrame);
        mRecycle = view.findViewById(R.id.mRecycle);
        endCalendar.add(Calendar.YEAR,5);
        // If the argument is absent, projectType stays null, the subject bar is hidden and
        // projectId stays -1, so no teachers are ever requested.
        projectType = (ProjectTypeBean.DataBean) getArguments().getSerializable("typeList");
        if (projectType != null) {
            if (projectType.getEduProject() != null) {
                // Only a project with an eduProject yields an id; without one, projectId stays -1
                // and requests are skipped even though subject buttons may still show.
                projectId = projectType.getEduProject().getId();
            }
            // There are only five subject buttons, and subject i maps to rbType(i+1). With more
            // than five subjects only the first five get a button.
            if (projectType.getSubjects() != null && projectType.getSubjects().size() > 0) {
                rgGroup.setVisibility(View.VISIBLE);
                // For sizes 1 to 4, only that many buttons are made visible and the rest keep
                // their layout visibility; the default branch covers five or more.
                switch (projectType.getSubjects().size()) {
                    case 1:
                        rbType1.setVisibility(View.VISIBLE);
                        rbType1.setText(projectType.getSubjects().get(0).getName());
                        break;
                    case 2:
                        rbType1.setVisibility(View.VISIBLE);
                        rbType1.setText(projectType.getSubjects().get(0).getName());
                        rbType2.setVisibility(View.VISIBLE);
                        rbType2.setText(projectType.getSubjects().get(1).getName());
                        break;
                    case 3:
                        rbType1.setVisibility(View.VISIBLE);
                        rbType1.setText(projectType.getSubjects().get(0).getName());
                        rbType2.setVisibility(View.VISIBLE);
                        rbType2.setText(projectType.getSubjects().get(1).getName());
                        rbType3.setVisibility(View.VISIBLE);
                        rbType3.setText(projectType.getSubjects().get(2).getName());
                        break;
                    case 4:
                        rbType1.setVisibility(View.VISIBLE);
                        rbType1.setText(projectType.getSubjects().get(0).getName());
                        rbType2.setVisibility(View.VISIBLE);
                        rbType2.setText(projectType.getSubjects().get(1).getName());
                        rbType3.setVisibility(View.VISIBLE);
                        rbType3.setText(projectType.getSubjects().get(2).getName());
                        rbType4.setVisibility(View.VISIBLE);
                        rbType4.setText(projectType.getSubjects().get(3).getName());
                        break;
                    default:
                        rbType1.setVisibility(View.VISIBLE);
                        rbType1.setText(projectType.getSubjects().get(0).getName());
                        rbType2.setVisibility(View.VISIBLE);
                        rbType2.setText(projectType.getSubjects().get(1).getName());
                        rbType3.setVisibility(View.VISIBLE);
                        rbType3.setText(projectType.getSubjects().get(2).getName());
                        rbType4.setVisibility(View.VISIBLE);
                        rbType4.setText(projectType.getSubjects().get(3).getName());
                        rbType5.setVisibility(View.VISIBLE);
                        rbType5.setText(projectType.getSubjects().get(4).getName());
                        break;
                }
            } else {
                rgGroup.setVisibility(View.GONE);
            }
        } else {
            rgGroup.setVisibility(View.GONE);
        }
        // Clicks on any of the five buttons reach onClick, which maps them to subject indexes 0 to
        // 4.
        rbType1.setOnClickListener(this);
        rbType2.setOnClickListener(this);
        rbType3.setOnClickListener(this);
        rbType4.setOnClickListener(this);
        rbType5.setOnClickListener(this);
        // setupRefresh uses mRecycle in its pull check, and its first automatic refresh runs 100
        // ms later, after initRecycler has created the adapter that showTeachers fills.
        setupRefresh();
        initRecycler();
        mStartTime.setOnClickListener(v -> showTimePicker(true));
        mEndTime.setOnClickListener(v -> showTimePicker(false));
        // Search requests again with the current filters but without the pull animation.
        mSearch.setOnClickListener(v -> requestTeachers());
    }

    @Override
    public void showProjectType(ProjectTypeBean projectTypeBean) {

    }

    @Override
    public void showTeachers(TeachersListBean teachersBean) {
        // A null or empty list shows the empty view and hides the grid; in that case the adapter
        // keeps its previous items.
        if (teachersBean.getData() != null && teachersBean.getData().size() > 0) {
            adapter.setNewData(teachersBean.getData());
            tv_empty_view.setVisibility(View.GONE);
            mRecycle.setVisibility(View.VISIBLE);
        } else {
            tv_empty_view.setVisibility(View.VISIBLE);
            mRecycle.setVisibility(View.GONE);
        }
        // Stops the spinner started by autoRefresh or by a pull.
        mPtrFrame.refreshComplete();
    }

    @Override
    public void showError(String errMsg) {
        // An error only toasts and logs it, and the list keeps its current content.
        showToast(errMsg);
        LogUtil.e(className, "error: " + errMsg);
        // Ending the refresh here too keeps a failed request from leaving the spinner running.
        mPtrFrame.refreshComplete();
    }

    public static ExclusiveCourseContentFragment newInstance(ProjectTypeBean.DataBean list) {

        Bundle args = new Bundle();
        args.putSerializable("typeList",list);
        ExclusiveCourseContentFragment fragment = new ExclusiveCourseContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public final void setupRefresh() {
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // A pull may start only when mRecycle is scrolled to its top; the check uses the
                // grid rather than the frame's own content view.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mRecycle, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                requestTeachers();
            }
        });
        // Posted with a delay so the frame is attached before autoRefresh; the null check skips
        // the call if mPtrFrame has been cleared by then.
        mPtrFrame.postDelayed(() -> {
            if (mPtrFrame != null) {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }


    public final void initRecycler() {
        // Two columns of teacher cards.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);
        mRecycle.setLayoutManager(layoutManager);
        adapter = new TeacherListAdapter(new ArrayList<>());
        mRecycle.setAdapter(adapter);
        // Only clicks on child views inside an item open the reservation screen; the lambda's
        // adapter parameter hides the field, so the item is read through this.adapter.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data",this.adapter.getItem(position));
            openActivity(TeacherReserveActivity.class,bundle);
        });
    }


    /**
     * Opens a date picker limited to startCalendar through endCalendar, whose type flags, in year,
     * month, day, hour, minute, second order, show wheels down to the hour. clickStart decides
     * which label and bound a chosen date fills. Choosing a date only updates them, and teachers
     * are fetched again when search is tapped. The cancel button, relabelled as a reset, clears
     * both bounds and requests at once.
     */
    public void showTimePicker(boolean clickStart) {
        //时间选择器
        TimePickerView timePickerView = new TimePickerBuilder(getContext(), (date, v) -> {
            if (clickStart) {
                mStartTime.setText(TimeUtil.dateToStr(date, "yyyy/MM/dd"));
                // Date.getTime gives epoch milliseconds, the unit passed on to the presenter.
                startTime = date.getTime();
            } else {
                mEndTime.setText(TimeUtil.dateToStr(date, "yyyy/MM/dd"));
                endTime = date.getTime();
            }
        }).setOutSideCancelable(true)
                .setBgColor(Color.parseColor("#ffffff"))
                .setCancelText("重置")
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Restores the placeholder labels and zero bounds, then requests
                        // immediately, unlike picking a date.
                        mStartTime.setText("开始时间");
                        startTime = 0;
                        mEndTime.setText("结束时间");
                        endTime = 0;
                        requestTeachers();
                    }
                })
                .setTextColorCenter(Color.parseColor("#333333"))
                .setContentTextSize(14)
                .setRangDate(startCalendar, endCalendar)
                .setSubCalSize(14)
                .setType(new boolean[]{true, true, true, true, false, false})
                .build();
        timePickerView.show();
    }


    @Override
    public void onClick(View v) {
        // Maps each subject button to its index in the project's subject list.
        if (v.getId() == R.id.rbType1) {
            selectSubject(0);
        } else if (v.getId() == R.id.rbType2) {
            selectSubject(1);
        } else if (v.getId() == R.id.rbType3) {
            selectSubject(2);
        } else if (v.getId() == R.id.rbType4) {
            selectSubject(3);
        } else if (v.getId() == R.id.rbType5) {
            selectSubject(4);
        }
    }

    /**
     * Toggles the subject at position. Tapping the selected button clears the filter to 0, while
     * tapping another selects it, stores that subject's id and deselects the previous one. For
     * example, with rbType2 selected, tapping rbType4 sets subjectId to the id at index 3 and
     * deselects rbType2. The else-if chain clears only one other button, which is enough as long
     * as at most one is selected, the state this method maintains.
     */
    public final void selectSubject(int position) {
        switch (position) {
            case 0:
                if (rbType1.isSelected()) {
                    rbType1.setSelected(false);
                    subjectId = 0;
                } else {
                    rbType1.setSelected(true);
                    subjectId = projectType.getSubjects().get(0).getId();
                    if (rbType2.isSelected()) {
                        rbType2.setSelected(false);
                    } else if (rbType3.isSelected()) {
                        rbType3.setSelected(false);
                    } else if (rbType4.isSelected()) {
                        rbType4.setSelected(false);
                    } else if (rbType5.isSelected()) {
                        rbType5.setSelected(false);
                    }
                }
                break;
            case 1:
                if (rbType2.isSelected()) {
                    rbType2.setSelected(false);
                    subjectId = 0;
                } else {
                    rbType2.setSelected(true);
                    subjectId = projectType.getSubjects().get(1).getId();
                    if (rbType1.isSelected()) {
                        rbType1.setSelected(false);
                    } else if (rbType3.isSelected()) {
                        rbType3.setSelected(false);
                    } else if (rbType4.isSelected()) {
                        rbType4.setSelected(false);
                    } else if (rbType5.isSelected()) {
                        rbType5.setSelected(false);
                    }
                }
                break;
            case 2:
                if (rbType3.isSelected()) {
                    rbType3.setSelected(false);
                    subjectId = 0;
                } else {
                    rbType3.setSelected(true);
                    subjectId = projectType.getSubjects().get(2).getId();
                    if (rbType1.isSelected()) {
                        rbType1.setSelected(false);
                    } else if (rbType2.isSelected()) {
                        rbType2.setSelected(false);
                    } else if (rbType4.isSelected()) {
                        rbType4.setSelected(false);
                    } else if (rbType5.isSelected()) {
                        rbType5.setSelected(false);
                    }
                }
                break;
            case 3:
                if (rbType4.isSelected()) {
                    rbType4.setSelected(false);
                    subjectId = 0;
                } else {
                    rbType4.setSelected(true);
                    subjectId = projectType.getSubjects().get(3).getId();
                    if (rbType1.isSelected()) {
                        rbType1.setSelected(false);
                    } else if (rbType2.isSelected()) {
                        rbType2.setSelected(false);
                    } else if (rbType3.isSelected()) {
                        rbType3.setSelected(false);
                    } else if (rbType5.isSelected()) {
                        rbType5.setSelected(false);
                    }
                }
                break;
            case 4:
                if (rbType5.isSelected()) {
                    rbType5.setSelected(false);
                    subjectId = 0;
                } else {
                    rbType5.setSelected(true);
                    subjectId = projectType.getSubjects().get(4).getId();
                    if (rbType1.isSelected()) {
                        rbType1.setSelected(false);
                    } else if (rbType2.isSelected()) {
                        rbType2.setSelected(false);
                    } else if (rbType3.isSelected()) {
                        rbType3.setSelected(false);
                    } else if (rbType4.isSelected()) {
                        rbType4.setSelected(false);
                    }
                }
                break;
        }
        // autoRefresh shows the spinner and calls onRefreshBegin, which runs requestTeachers with
        // the updated subjectId.
        mPtrFrame.autoRefresh();
    }

    public final void requestTeachers() {
        // Nothing is requested until a project id has been read from the arguments. The project is
        // the education stage and the subject the education subject, in the presenter's order.
        if (projectId != -1) {
            presenter.requestCourses(projectId, subjectId, startTime, endTime);
        }
    }
}
