/*
 * Shows one course's sections and lessons as a scrollable list and keeps it in step with the
 * hosting ClassesCourseActivity, to which the context is cast. The activity hands course data to
 * bindCourseDetail, which stores the sections in unitList and rebuilds the list through
 * setupCourseList. The list's scroll listener shows or hides three overlays: the intro bar, the
 * unit bar and the jump-to-lesson button. Releasing the seek bar, or a call to seekToLesson, maps
 * a lesson index to a section and lesson, selects them in the adapter and scrolls to them. Row
 * taps and row buttons go back to the activity to play, buy or contact, or through the evaluation
 * dialog to the presenter. hideLoading then marks the evaluated lesson.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.module.BaseDataT;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.client.ytkorean.library_base.widgets.NestedRecyclerView;
import com.client.ytkorean.library_base.widgets.recycleritemanim.ExpandableViewHoldersUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.MyCourseDetailBean;
import com.client.ytkorean.netschool.module.netBody.EvaluateBody;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;
import com.client.ytkorean.netschool.ui.my.adapter.ClassesListRvAdapter;
import com.client.ytkorean.netschool.ui.my.contract.ClassesScheduleContract;
import com.client.ytkorean.netschool.ui.my.presenter.ClassesSchedulePresenter;
import com.client.ytkorean.netschool.ui.my.view.EvaluateDialog;
import com.client.ytkorean.netschool.ui.order.orderinfo.OrderInfoActivity;
import com.client.ytkorean.netschool.widget.indicatorseekbar.IndicatorSeekBar;
import com.client.ytkorean.netschool.widget.indicatorseekbar.IndicatorStayLayout;
import com.client.ytkorean.netschool.widget.indicatorseekbar.OnSeekChangeListener;
import com.client.ytkorean.netschool.widget.indicatorseekbar.SeekParams;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Acts as the listener for the seek bar, its own buttons, the adapter's row buttons and row taps,
 * so every callback shares courseAdapter and selectedLesson. Several callbacks cast context to
 * ClassesCourseActivity, so the fragment only works inside that activity.
 */
public class ClassesScheduleFragment extends BaseFragment<ClassesSchedulePresenter> implements ClassesScheduleContract.View, OnSeekChangeListener, View.OnClickListener, ClassesListRvAdapter.OnCourseButtonClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.indicator)
    public IndicatorSeekBar indicator;
    @BindView(R.id.indicator_container)
    public IndicatorStayLayout indicator_container;
    @BindView(R.id.tv_unit)
    public TextView tv_unit;
    @BindView(R.id.tv_unit_pos)
    public TextView tv_unit_pos;
    @BindView(R.id.tv_lessens_count)
    public TextView tv_lessens_count;
    @BindView(R.id.rv_course)
    public NestedRecyclerView rv_course;
    @BindView(R.id.iv_zhankai)
    public ImageView iv_zhankai;
    @BindView(R.id.ll_class_unit)
    public LinearLayout ll_class_unit;
    @BindView(R.id.bt_scroll)
    public TextView bt_scroll;
    @BindView(R.id.v_indicator_bg)
    public View v_indicator_bg;
    @BindView(R.id.rl_class_introduce)
    public RelativeLayout rl_class_introduce;

    /**
     * Built together with the adapter; the scroll listener and the smooth scroll to a row both
     * read visible positions from it.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Stays null until setupCourseList runs with a non-null unitList, so many methods check it
     * before use.
     */
    public ClassesListRvAdapter courseAdapter;
    /**
     * The last course data passed to bindCourseDetail; its status, intro URL and lesson total
     * shape the header and margins only when the adapter is first built.
     */
    public MyCourseDetailBean.DataBean courseDetail;
    /**
     * Sections taken from courseDetail; null until a non-null course is bound, and setupCourseList
     * does nothing while it is null.
     */
    public List<MyCourseDetailBean.DataBean.DataUnitBean> unitList;
    /**
     * Created on the first showEvaluateDialog and set back to null by dismissEvaluateDialog, so
     * each dismissal leads to a fresh dialog next time.
     */
    public EvaluateDialog evaluateDialog;
    /**
     * The lesson whose evaluate button was tapped last; the dialog callback submits its id and
     * hideLoading marks it evaluated.
     */
    public MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean selectedLesson;

    /**
     * The bundle is empty; all data arrives later through bindCourseDetail.
     */
    public static ClassesScheduleFragment newInstance() {
        Bundle args = new Bundle();
        ClassesScheduleFragment fragment = new ClassesScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classes_course_sub;
    }

    @Override
    public void initView(View view) {
        iv_zhankai.setRotation(180);
        ExpandableViewHoldersUtil.getInstance().getKeepOneHolder().setKeepOne(true);
        // A new view gets its list set up again: the adapter of an earlier view is dropped here.
        courseAdapter = null;
        // If sections were bound before this view existed, the list is rebuilt here at once;
        // otherwise the call returns early and bindCourseDetail builds it later.
        setupCourseList();
        indicator.setOnSeekChangeListener(this);
        bt_scroll.setOnClickListener(this);
        view.findViewById(R.id.bt_play_introduce).setOnClickListener(this);
    }

    @Override
    public void lazyLoad() {

    }


    @Override
    public void onClick(View v) {
        // Handles three ids: the jump button, the intro video button and the unit bar.
        if(v.getId() == R.id.bt_scroll){
            scrollToCurrentLesson();
        }else if(v.getId() == R.id.bt_play_introduce){
            ((ClassesCourseActivity)context).playIntroVideo();
        }else if(v.getId() == R.id.ll_class_unit){
            // Passes -1, the same value as RecyclerView.NO_ID, which the scroll listener treats as
            // no open section.
            if(courseAdapter != null){
                courseAdapter.selectById(-1L);
            }
        }
    }

    /**
     * Finds the activity's selected lesson in the adapter by id, changes the adapter position into
     * a data index and sets its collect flag to "1". With one header row and the lesson at adapter
     * position 5, the data item read is index 4.
     */
    public void markLessonCollected() {
        if (courseAdapter != null && context != null) {
            int selectedLessonPosition = courseAdapter.findPositionById(((ClassesCourseActivity) context).getSelectedLesson().getId());

            MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean lesson = null;
            // The adapter position counts the header rows; the data index does not.
            int index = selectedLessonPosition - courseAdapter.getHeaderLayoutCount();
            if (index >= 0 && index < courseAdapter.getData().size()) {
                if (courseAdapter.getItem(index) instanceof MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) {
                    lesson = (MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) courseAdapter.getItem(index);
                }
            }
            if (lesson != null) {
                lesson.setIsCollect("1");
            }
            // Refreshes by adapter position, not data index, because RecyclerView positions
            // include the header row.
            courseAdapter.notifyItemChanged(selectedLessonPosition);
        }
    }

    /**
     * Same lookup as markLessonCollected, but clears the collect flag to "0".
     */
    public void markLessonUncollected() {
        if (courseAdapter != null && context != null) {
            int selectedLessonPosition = courseAdapter.findPositionById(((ClassesCourseActivity) context).getSelectedLesson().getId());

            MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean lesson = null;
            // The adapter position counts the header rows; the data index does not.
            int index = selectedLessonPosition - courseAdapter.getHeaderLayoutCount();
            if (index >= 0 && index < courseAdapter.getData().size()) {
                if (courseAdapter.getItem(index) instanceof MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) {
                    lesson = (MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) courseAdapter.getItem(index);
                }
            }
            if (lesson != null) {
                lesson.setIsCollect("0");
            }
            courseAdapter.notifyItemChanged(selectedLessonPosition);
        }
    }

    /**
     * Builds the adapter, layout manager, scroll listener, header and margins on the first call
     * for a view, then fills the adapter with rows. With one section the rows are plain lessons;
     * with several they are section rows that carry their lessons.
     */
    private void setupCourseList() {
        if (unitList == null) return;
        // The adapter, scroll listener and header are built once a view. Later binds only replace the
        // data, so the header height and top margins keep the values from the first build.
        if (courseAdapter == null) {
            // Overrides smooth scrolling so that every scroll to a row uses the speed and top
            // alignment below.
            layoutManager = new LinearLayoutManager(context) {
                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                    RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                        @Override
                        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            // Returns milliseconds per pixel: at 480 dpi this is 0.0625 ms, so a
                            // 1000 px scroll takes about 62 ms.
                            return 30f / displayMetrics.densityDpi;
                        }

                        // Always aligns the target item with the top of the list
                        @Override
                        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                            // Ignores snapPreference and returns the shift that brings the row's
                            // start onto the list's start. A row starting 300 px below the top
                            // gives -300.
                            return (boxStart - viewStart);
                        }
                    };
                    smoothScroller.setTargetPosition(position);
                    startSmoothScroll(smoothScroller);
                }
            };
            courseAdapter = new ClassesListRvAdapter(new ArrayList<>());
            courseAdapter.setOnCourseButtonClickListener(this);
            courseAdapter.setOnItemClickListener(this);

            rv_course.setLayoutManager(layoutManager);
            // Header height in pixels: 0 by default, raised to 66dp below when the intro bar is
            // shown.
            int introduceH = DensityUtil.dip2px(context,0);
            rv_course.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Runs only for a course with status 0 and a non-empty intro URL. The bar
                    // hides once the first fully visible item is past position 0, the spacer
                    // header.
                    if(courseDetail != null && courseDetail.getStatus() == 0 &&!TextUtils.isEmpty(courseDetail.getCourseIntroUrl())) {
                        if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                            LogUtil.d(className,"不可见");
                            rl_class_introduce.setVisibility(View.GONE);
                        } else {
                            LogUtil.d(className,"可见");
                            rl_class_introduce.setVisibility(View.VISIBLE);
                        }
                    }
                    // The unit bar is shown when an open section exists and its row is before
                    // findFirstVisibleItemPosition().
                    if (unitList.size() > 1) {
                        if (courseAdapter.getSelectedUnitId() != RecyclerView.NO_ID && layoutManager.findFirstVisibleItemPosition() > courseAdapter.findPositionById(courseAdapter.getSelectedUnitId())) {
                            LogUtil.d(className,"不可见");
                            ll_class_unit.setVisibility(View.VISIBLE);
                        } else {
                            LogUtil.d(className,"可见");
                            ll_class_unit.setVisibility(View.GONE);
                        }
                    }
                    // The jump button shows when a lesson is playing and its row is either absent
                    // from the list (position -1) or outside the range given by
                    // findFirstVisibleItemPosition() and findLastVisibleItemPosition().
                    if (courseAdapter.getSelectedLessonId() != RecyclerView.NO_ID &&
                            (courseAdapter.findPositionById(courseAdapter.getSelectedLessonId()) == -1 ||
                                    layoutManager.findFirstVisibleItemPosition() > courseAdapter.findPositionById(courseAdapter.getSelectedLessonId()) ||
                                    layoutManager.findLastVisibleItemPosition() < courseAdapter.findPositionById(courseAdapter.getSelectedLessonId()))) {
                        bt_scroll.setVisibility(View.VISIBLE);
                    } else {
                        bt_scroll.setVisibility(View.GONE);
                    }
                }
            });

            // The three parameter objects are changed in place; each cast assumes the view sits
            // directly in a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_class_unit.getLayoutParams();
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) rl_class_introduce.getLayoutParams();
            RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) rv_course.getLayoutParams();

            // Same status-0-with-intro-URL test as in the scroll listener; only then does the
            // header get a 66dp height.
            if(courseDetail.getStatus() == 0 &&!TextUtils.isEmpty(courseDetail.getCourseIntroUrl())){
                introduceH = DensityUtil.dip2px(context,66);
                rl_class_introduce.setVisibility(View.VISIBLE);
            }else {
                rl_class_introduce.setVisibility(View.GONE);
            }

            // With more than 50 lessons the list moves down 25dp, and so does whichever top bar
            // shows first. For 60 lessons with the intro bar visible: list 25dp, intro bar 25dp,
            // unit bar 0. Without the intro bar, the unit bar takes the 25dp.
            if (courseDetail.getLessonTotalNum() > 50) {
                param1.topMargin = DensityUtil.dip2px(context, 25);
                if(rl_class_introduce.getVisibility() == View.VISIBLE){
                    param.topMargin = DensityUtil.dip2px(context, 25);
                    layoutParams.topMargin = 0;
                }else {
                    layoutParams.topMargin = DensityUtil.dip2px(context, 25);
                }
            } else {
                param1.topMargin = 0;
                layoutParams.topMargin = 0;
                param.topMargin = 0;
            }
            // Empty header that keeps the first items clear of the introduce bar
            View headView = new View(context);
            headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, introduceH));
            // Because of this single header, each adapter position is one greater than the
            // matching data index. Other methods subtract getHeaderLayoutCount() for this reason.
            courseAdapter.addHeaderView(headView);
            rv_course.setAdapter(courseAdapter);
            ll_class_unit.setOnClickListener(this);
        }
        // Raw list, since it holds section rows or lesson rows depending on the count of sections.
        List datas = new ArrayList<>();

        if(unitList != null && unitList.size() > 0) {
            // A single section shows its lessons directly, with no section row.
            if (unitList.size() == 1) {
                if (unitList.get(0).getLessons() != null) {
                    datas.addAll(unitList.get(0).getLessons());
                }
            } else {
                // Numbers each section by its place in unitList, including sections that end up
                // dropped. A section enters the list only if it has at least one lesson. With
                // three sections and an empty middle one, the rows are sections 1 and 3.
                for (int i = 0; i < unitList.size(); i++) {
                    MyCourseDetailBean.DataBean.DataUnitBean subItems = unitList.get(i);
                    subItems.setSectionNum(i + 1);

                    boolean temp = false;
                    List<MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean> lessons = subItems.getLessons();
                    if (lessons != null && lessons.size() != 0) {
                        for (MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean lesson : lessons) {
                            subItems.addSubItem(lesson);
                            temp = true;
                        }
                    }
                    if (temp) {
                        datas.add(subItems);
                    }
                }
                for (MyCourseDetailBean.DataBean.DataUnitBean data : unitList) {

                }
            }
        }
        // Replaces the adapter's rows; the header, listener and margins set earlier remain.
        courseAdapter.setNewData(datas);
    }

    /**
     * Applies the section and lesson selection to the adapter and, if asked, scrolls to the
     * lesson's adapter position. A lesson not found gives -1, which scrollToPosition ignores.
     */
    public void openSection(long courseUnitId, long courseLessonId,boolean scroll){
        if(courseAdapter != null){
            courseAdapter.setSelection(courseUnitId, courseLessonId);
            LogUtil.d(className,"lessonsPosition setOpenSectionId:"+courseAdapter.findPositionById(courseLessonId));
            if(scroll){
                scrollToPosition(courseAdapter.findPositionById(courseLessonId));
            }
        }

    }

    /**
     * If the selected lesson has no row, openSection applies the stored selection again, looks up
     * the position again and scrolls. Otherwise the method scrolls straight to the row.
     */
    private void scrollToCurrentLesson() {
        LogUtil.d(className,"lessonsPosition scrollToCurrent:"+courseAdapter.findPositionById(courseAdapter.getSelectedLessonId()));
        if (courseAdapter.findPositionById(courseAdapter.getSelectedLessonId()) == -1) {
            openSection(courseAdapter.getSelectedSectionId(), courseAdapter.getSelectedLessonId(),true);
        } else {
            scrollToPosition(courseAdapter.findPositionById(courseAdapter.getSelectedLessonId()));
        }
    }

    @Override
    public void onSeeking(SeekParams seekParams) {

    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

    }

    /**
     * Acts only on release: it selects and scrolls to the lesson for the final progress without
     * starting playback.
     */
    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        if (context == null) return;
        LogUtil.d(className,"seekBar:"+seekBar.getProgress());
        seekToLesson(seekBar.getProgress(),false);
    }

    /**
     * Searches every lesson of every section for one whose lessonsIndex equals progress. If
     * several match, the last one wins. If none matches, both ids stay NO_ID and lesson stays
     * null. With playVideo the adapter gets the full selection and the activity is told to play;
     * without it only the section is selected.
     */
    public void seekToLesson(int progress,boolean playVideo) {
        BaseDataT<MyCourseDetailBean.DataBean> courseDetail = ((ClassesCourseActivity)context).getCourseDetail();
        if (courseDetail == null) return;

        long courseUnitId = RecyclerView.NO_ID;
        long courseLessonId = RecyclerView.NO_ID;
        MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean lesson  = null;

        for (int i = 0; i < courseDetail.getData().getSections().size(); i++) {
            for (int y = 0; courseDetail.getData().getSections().get(i).getLessons() != null && y < courseDetail.getData().getSections().get(i).getLessons().size(); y++) {
                if (courseDetail.getData().getSections().get(i).getLessons().get(y).getLessonsIndex() == progress) {
                    courseUnitId = courseDetail.getData().getSections().get(i).getSectionId();
                    courseLessonId = courseDetail.getData().getSections().get(i).getLessons().get(y).getId();

                    lesson = courseDetail.getData().getSections().get(i).getLessons().get(y);
                }
            }
        }

        if (courseAdapter != null) {
            if(playVideo) {
                courseAdapter.setSelection(courseUnitId, courseLessonId);
            }else {
                courseAdapter.selectById(courseUnitId);
            }
            // Scrolls to the lesson's row when it exists; a missing row gives -1 and no scroll.
            scrollToPosition(courseAdapter.findPositionById(courseLessonId));
        }
        // Keeps the seek bar in line when this is called from outside rather than from a drag.
        indicator.setProgress(progress);
        if(playVideo){
            ((ClassesCourseActivity)context).selectLesson(lesson);
        }
    }

    /**
     * Reads the tapped row as a lesson; section rows are ignored.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean lesson = null;
        if (position >= 0 && position < courseAdapter.getData().size()) {
            if (courseAdapter.getItem(position) instanceof MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) {
                lesson = (MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) courseAdapter.getItem(position);
            }
        }
        if (lesson != null) {
            // Authorization values 1 and 3 open the lesson for playing; any other value leads to
            // the buy path.
            if(lesson.getIsAuthorization() == 3 || lesson.getIsAuthorization() == 1){
                onPlayClick(lesson);
            }else {
                onBuyClick(lesson);
            }

        }

    }

    /**
     * Finds the lesson by id, converts its adapter position to a data index and stores the
     * progress passed through StringUtils.round_down with 0 as the second argument.
     */
    public void updateLessonProgress(long lessonId, String progress) {
        int position = courseAdapter.findPositionById(lessonId) - courseAdapter.getHeaderLayoutCount();
        if (position >= 0 && position < courseAdapter.getData().size()) {
            MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean lesson = null;
            if (position >= 0 && position < courseAdapter.getData().size()) {
                if (courseAdapter.getItem(position) instanceof MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) {
                    lesson = (MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) courseAdapter.getItem(position);
                }
            }
            if (lesson != null) {
                lesson.setProgress(String.valueOf(StringUtils.round_down(progress,0)));
                // Removing the item and inserting it again at the same index puts the updated
                // lesson back in its old place.
                courseAdapter.remove(position);
                courseAdapter.addData(position, lesson);
                courseAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Fills the unit bar with the clicked section's name (empty if none), its section number and
     * its lesson count.
     */
    @Override
    public void onUnitClick(MyCourseDetailBean.DataBean.DataUnitBean unit) {
        if (!TextUtils.isEmpty(unit.getSectionName())) {
            tv_unit.setText(unit.getSectionName());
        } else {
            tv_unit.setText("");
        }
        tv_unit_pos.setText(String.valueOf(unit.getSectionNum()));
        tv_lessens_count.setText(getString(R.string.course_detail_count, unit.getLessonNum()));
    }

    /**
     * Shows or hides the seek bar's container and its background view together.
     */
    public void setIndicatorVisibility(int visibility){
        indicator_container.setVisibility(visibility);
        v_indicator_bg.setVisibility(visibility);
    }

    public IndicatorSeekBar getIndicator() {
        return indicator;
    }

    /**
     * Posts the scroll to run 100 ms later on the list, after changes made just before the call.
     * Position 1, the first data row after the header, scrolls to 0 instead, so the header stays
     * in view too.
     */
    private void scrollToPosition(int position) {
        // Accepted positions run from 0 up to getData().size() + getHeaderLayoutCount() - 1.
        // Anything else is dropped without scrolling.
        if (position < 0 || position >= courseAdapter.getData().size() + courseAdapter.getHeaderLayoutCount()) return;


        if (courseAdapter != null) {
            rv_course.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(className,"lessonsPosition:"+position);
                    if(position == 1 && courseAdapter.getData().size() >0){
                        rv_course.smoothScrollToPosition(position - 1);
                    }else {
                        rv_course.smoothScrollToPosition(position);
                    }
                }
            }, 100);
        }
    }

    /**
     * The submit listener is attached only when the dialog is created; reset() runs before every
     * showing.
     */
    private void showEvaluateDialog() {
        if (evaluateDialog == null) {
            evaluateDialog = new EvaluateDialog(context);
            evaluateDialog.setOnEvaluateDialogClickListener(new EvaluateDialog.OnEvaluateDialogClickListener() {
                @Override
                public void onEvaluate(String scoreRating, String scoreDesc) {
                    if (selectedLesson != null && presenter != null) {
                        // scoreRating must parse as an int, and the lesson id is narrowed to int
                        // for the request.
                        presenter.submitSchedule(new EvaluateBody(scoreDesc, (int) selectedLesson.getId(), Integer.parseInt(scoreRating)));
                    }
                    // Dismissing also drops the dialog, so the next evaluation builds a new one.
                    dismissEvaluateDialog();
                }
            });
        }
        evaluateDialog.reset();
        evaluateDialog.show();
    }

    /**
     * Setting the field to null makes showEvaluateDialog create and wire a new dialog next time.
     */
    private void dismissEvaluateDialog() {
        if (evaluateDialog != null) {
            if (evaluateDialog.isShowing()) {
                evaluateDialog.dismiss();
            }
            evaluateDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes an open dialog when the view is destroyed, since the dialog belongs to this
        // screen.
        dismissEvaluateDialog();
    }

    @Override
    public void showSubmitScheduleFailure(String msg) {
        showToast(msg);
    }

    /**
     * Serves as the success path of the evaluation submit: it shows a success toast, then sets the
     * evaluate flag of selectedLesson to "1" and refreshes that row.
     */
    @Override
    public void hideLoading() {
        showToast(getString(R.string.evaluate_success));
        if (courseAdapter == null) return;

        int selectedLessonPosition = courseAdapter.findPositionById(selectedLesson.getId());

        MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean lesson = null;
        // The adapter position counts the header rows; the data index does not.
        int index = selectedLessonPosition - courseAdapter.getHeaderLayoutCount();
        if (index >= 0 && index < courseAdapter.getData().size()) {
            if (courseAdapter.getItem(index) instanceof MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) {
                lesson = (MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) courseAdapter.getItem(index);
            }
        }
        if (lesson != null) {
            lesson.setEvaluate("1");
        }
        courseAdapter.notifyItemChanged(selectedLessonPosition);

    }

    @Override
    public ClassesSchedulePresenter createPresenter() {
        return new ClassesSchedulePresenter(this);
    }

    /**
     * A null course stores null and stops before touching unitList or the list.
     */
    public void bindCourseDetail(MyCourseDetailBean.DataBean courseDetail) {
        this.courseDetail = courseDetail;
        if(this.courseDetail == null) return;
        this.unitList = this.courseDetail.getSections();
        setupCourseList();
    }

    @Override
    public void onEvaluationClick(MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean item) {
        selectedLesson = item;
        showEvaluateDialog();
    }

    @Override
    public void onPlayClick(MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean item) {
        // Passes the lesson to the activity, which handles selection and playback.
        if (context == null) return;
        ((ClassesCourseActivity)context).selectLesson(item);
    }

    @Override
    public void onBuyClick(MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean item) {
        // In pay mode 1 with a non-zero commodity id, opens the order screen for that product;
        // otherwise asks the activity to contact a consultant.
        if (context == null) return;
        if(Constants.User.payMode == 1 && courseDetail != null && courseDetail.getCommotidyId() != 0) {
            OrderInfoActivity.startByProductId(getActivity(), courseDetail.getCommotidyId());
        }else {
            ((ClassesCourseActivity)context).contactConsultant();
        }
    }


}
