/*
 * Shows a course's rating summary (teacher avatar, field, learner count and two percentages) above
 * a paged list of user evaluations that supports pull-to-refresh and load-more. loadData fetches
 * the summary and one page of evaluations together, and both pulling down and scrolling to the end
 * reach it through LoadMoreHelp. That helper holds the page index and page size and chooses
 * whether a reply replaces the list or is appended to it. lazyLoad does nothing; the first load
 * starts from an automatic refresh posted 100 ms after initRefreshLayout.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.FormatUtils;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.CourseEvaluateBean;
import com.client.ytkorean.netschool.module.my.CourseEvaluateInfoBean;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;
import com.client.ytkorean.netschool.ui.my.adapter.CourseEvaluateAdapter;
import com.client.ytkorean.netschool.ui.my.contract.ClassesEvaluateContract;
import com.client.ytkorean.netschool.ui.my.presenter.ClassesEvaluatePresenter;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class ClassesEvaluateFragment extends BaseFragment<ClassesEvaluatePresenter> implements ClassesEvaluateContract.View {
    public PtrClassicFrameLayout mPtrClassicFrameLayout;//刷新
    public RecyclerView rv_evaluate;//加载更多，adapter
    public CourseEvaluateAdapter evaluateAdapter;//适配器
    public TextView tv_teaching_assistant;
    public TextView tv_course_praise;
    public TextView tv_learn_count;//课程学习人次
    public TextView tv_domain;//老师专业介绍
    public RoundedImageView iv_avatar;//老师头像

    /**
     * Stays -1 if the fragment has no arguments, and -1 is then sent to the presenter.
     */
    public long courseId = -1; //课程Id
    /**
     * Shared by the refresh handler, the load-more callback and showEvaluate; its page index
     * decides how each reply is applied.
     */
    public LoadMoreHelp loadMoreHelper;//刷新、加载更多帮助类

    public static ClassesEvaluateFragment newInstance(long courseId) {
        Bundle args = new Bundle();
        args.putLong(ClassesCourseActivity.EXTRA_COURSE_ID, courseId);
        ClassesEvaluateFragment fragment = new ClassesEvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classes_evaluate;
    }

    @Override
    public void initView(View view) {
        mPtrClassicFrameLayout = view.findViewById(R.id.mPtrClassicFrameLayout);
        rv_evaluate = view.findViewById(R.id.rv_evaluate);
        tv_teaching_assistant = view.findViewById(R.id.tv_teaching_assistant);
        tv_course_praise = view.findViewById(R.id.tv_course_praise);
        tv_learn_count = view.findViewById(R.id.tv_learn_count);
        tv_domain = view.findViewById(R.id.tv_domain);
        iv_avatar = view.findViewById(R.id.iv_avatar);
        if (getArguments() != null)
            courseId = getArguments().getLong(ClassesCourseActivity.EXTRA_COURSE_ID);

        // Must be created before initRecyclerView and initRefreshLayout, because both of them
        // register callbacks with it.
        loadMoreHelper = new LoadMoreHelp();
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    public ClassesEvaluatePresenter createPresenter() {
        return new ClassesEvaluatePresenter(this);
    }

    @Override
    public void showEvaluate(CourseEvaluateBean courseEvaluateBeans) {
        // Only page 1 comes from a pull-to-refresh, so only then is the refresh header stopped.
        if (loadMoreHelper.getPageIndex() == 1) {
            mPtrClassicFrameLayout.refreshComplete();
        }
        // Passes the helper the number of items returned, together with a replace action and an
        // append action; the helper decides which of the two runs.
        loadMoreHelper.onRequestComplete(courseEvaluateBeans.getData().getDataList().size(), ()-> {
            evaluateAdapter.setNewData(courseEvaluateBeans.getData().getDataList());
            return null;
        }, ()-> {
            evaluateAdapter.addData(courseEvaluateBeans.getData().getDataList());
            return null;
        });

        // Hides the list whenever the adapter holds no rows after the update, and shows it again
        // when rows arrive.
        if (evaluateAdapter.getData() == null || evaluateAdapter.getData().size() <= 0) {
            rv_evaluate.setVisibility(View.GONE);
        } else {
            rv_evaluate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEvaluateInfo(CourseEvaluateInfoBean courseEvaluateInfoBean) {
        if (courseEvaluateInfoBean != null && courseEvaluateInfoBean.getData() != null) {
            if (!TextUtils.isEmpty(courseEvaluateInfoBean.getData().getIcon())) {
                ImageLoader.getInstance().loadCircle(iv_avatar, courseEvaluateInfoBean.getData().getIcon());
            } else {
                iv_avatar.setImageResource(R.mipmap.ic_launcher);
            }
            if (!TextUtils.isEmpty(courseEvaluateInfoBean.getData().getProjectName())) {
                tv_domain.setText(courseEvaluateInfoBean.getData().getProjectName());
            } else {
                tv_domain.setText("");
            }

            String learnCountStr;
            // Learner counts are chosen by size: for example, 12000 goes to numFormatToWan with
            // "w", 2500 goes to numFormatToThousand with "k", and 999 is shown as "999".
            if (courseEvaluateInfoBean.getData().getStudyNum() >= 10000){
                learnCountStr = FormatUtils.numFormatToWan(courseEvaluateInfoBean.getData().getStudyNum(), "w");
            } else if (courseEvaluateInfoBean.getData().getStudyNum() >= 1000){
                learnCountStr = FormatUtils.numFormatToThousand(courseEvaluateInfoBean.getData().getStudyNum(), "k");
            } else{
                learnCountStr = String.valueOf(courseEvaluateInfoBean.getData().getStudyNum());
            }
            tv_learn_count.setText(learnCountStr);//课程人数
            // Both percentage fields append "%" to the server string and fall back to "0%" when it
            // is empty; tv_teaching_assistant shows the hotSale value.
            if (!TextUtils.isEmpty(courseEvaluateInfoBean.getData().getGoodReputatio())) {
                tv_course_praise.setText(courseEvaluateInfoBean.getData().getGoodReputatio().concat("%"));
            } else {
                tv_course_praise.setText("0%");//课程赞
            }
            if (!TextUtils.isEmpty(courseEvaluateInfoBean.getData().getHotSale())) {
                tv_teaching_assistant.setText(courseEvaluateInfoBean.getData().getHotSale().concat("%"));
            } else {
                tv_teaching_assistant.setText("0%");//老师赞
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showLoadError(String message) {
        // Ends the refresh header and reports the failure to the helper, because the failed
        // request may have been either a refresh or a load-more.
        showToast(message);
        mPtrClassicFrameLayout.refreshComplete();
        loadMoreHelper.loadMoreFail();
    }

    public final void initRefreshLayout() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is accepted only when the evaluation list can be pulled down, that is,
                // when it is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, rv_evaluate, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh goes through the helper instead of calling loadData directly, so the
                // helper can set its page state before loadData reads getPageIndex.
                loadMoreHelper.onRefresh(()-> {
                    loadData();
                    return null;
                });
            }
        });
        if (mPtrClassicFrameLayout != null) {
            // autoRefresh makes the layout run onRefreshBegin, which performs the first load.
            mPtrClassicFrameLayout.postDelayed(()-> {
                if (mPtrClassicFrameLayout != null) {
                    mPtrClassicFrameLayout.autoRefresh();
                }
            }, 100);
        }

    }

    public final void loadData() {
        // The summary is fetched again with every page, including load-more pages.
        presenter.loadEvaluateInfo(courseId);
        presenter.loadEvaluations(courseId, loadMoreHelper.getPageIndex(), loadMoreHelper.getPageSize());
    }

    public final void initRecyclerView() {
        rv_evaluate.setLayoutManager(new LinearLayoutManager(activity));
        evaluateAdapter = new CourseEvaluateAdapter(activity, new ArrayList<>());
        rv_evaluate.setAdapter(evaluateAdapter);
        // Load-more uses the same loadData, which sends the helper's current page index and page
        // size.
        loadMoreHelper.init(rv_evaluate, evaluateAdapter, ()-> {
            loadData();
            return null;
        });
    }

    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // Lets the host trigger a reload. Unlike initRefreshLayout, it has no null check before
        // postDelayed, so it must be called only after initView.
        mPtrClassicFrameLayout.postDelayed(()-> {
            if (mPtrClassicFrameLayout != null) {
                mPtrClassicFrameLayout.autoRefresh();
            }
        }, 100);
    }
}
