/*
 * Shows up to three course sections (learn, interest, open) in three fixed slots inside a
 * pull-to-refresh scroll view. displayMode, read from the fragment arguments, decides which
 * adapter, layout manager and title go into which slot. After the views are bound, a refresh is
 * triggered automatically 100 ms later, and each refresh asks the presenter for all three lists.
 * Each data callback fills its own adapter and shows or hides the slot that displayMode assigned
 * to it, so the callbacks do not depend on each other's order.
 */
package com.client.ytkorean.netschool.ui.center.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.widgets.CustomLinearLayoutManager;
import com.client.ytkorean.library_base.widgets.videoview.Jzvd;
import com.client.ytkorean.library_base.widgets.videoview.MyJzvdStd;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.AllCourseInterestBean;
import com.client.ytkorean.netschool.module.center.AllCourseLearnBean;
import com.client.ytkorean.netschool.module.center.AllCourseOpenBean;
import com.client.ytkorean.netschool.ui.center.activity.AllCourseActivity;
import com.client.ytkorean.netschool.ui.center.adapter.AllCourseInterestAdapter;
import com.client.ytkorean.netschool.ui.center.adapter.AllCourseLearnAdapter;
import com.client.ytkorean.netschool.ui.center.adapter.AllCourseOpenAdapter;
import com.client.ytkorean.netschool.ui.center.contract.AllCourseSubContract;
import com.client.ytkorean.netschool.ui.center.presenter.AllCourseSubPresenter;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class AllCourseSubFragment extends BaseFragment<AllCourseSubPresenter> implements AllCourseSubContract.View {

    /**
     * The class name is appended so this key cannot clash with AllCourseActivity.EXTRA_FROM in the
     * same bundle.
     */
    public static final String ARG_TYPE = "type_" + AllCourseSubFragment.class.getName();

    public ScrollView sv_root;
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    public RecyclerView rv_course_all_1;
    public RecyclerView rv_course_all_2;
    public RecyclerView rv_course_all_3;
    public RelativeLayout rl_course_all_1;
    public RelativeLayout rl_course_all_2;
    public RelativeLayout rl_course_all_3;
    public TextView tv_1;
    public TextView tv_2;
    public TextView tv_3;
    public GridLayoutManager singleColumnLayoutManager;
    public AllCourseOpenAdapter openAdapter;
    public AllCourseInterestAdapter interestAdapter;
    public AllCourseLearnAdapter learnAdapter;
    // decides in which order the learn, interest and open sections are shown
    public int displayMode = 0;
    /**
     * Passed unchanged as the int argument of all three presenter load calls.
     */
    public int courseType;

    /**
     * displayMode is stored under AllCourseActivity.EXTRA_FROM and courseType under ARG_TYPE;
     * initView reads both back under the same keys.
     */
    public static AllCourseSubFragment newInstance(int courseType, int displayMode) {
        Bundle bundle = new Bundle();
        bundle.putInt(AllCourseActivity.EXTRA_FROM, displayMode);
        bundle.putInt(ARG_TYPE, courseType);
        AllCourseSubFragment fragment = new AllCourseSubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_course_sub;
    }

    @Override
    public void initView(View view) {
        sv_root = view.findViewById(R.id.sv_root);
        mPtrClassicFrameLayout = view.findViewById(R.id.mPtrClassicFrameLayout);
        rv_course_all_1 = view.findViewById(R.id.rv_course_all_1);
        rv_course_all_2 = view.findViewById(R.id.rv_course_all_2);
        rv_course_all_3 = view.findViewById(R.id.rv_course_all_3);
        rl_course_all_1 = view.findViewById(R.id.rl_course_all_1);
        rl_course_all_2 = view.findViewById(R.id.rl_course_all_2);
        rl_course_all_3 = view.findViewById(R.id.rl_course_all_3);
        tv_1 = view.findViewById(R.id.tv_1);
        tv_2 = view.findViewById(R.id.tv_2);
        tv_3 = view.findViewById(R.id.tv_3);
        // Without arguments, both values stay 0, which gives the mode-0 slot order.
        if (getArguments() != null) {
            displayMode = getArguments().getInt(AllCourseActivity.EXTRA_FROM);
            courseType = getArguments().getInt(ARG_TYPE);
        }
        // Must run after the arguments are read, because initRecyclerViews switches on
        // displayMode. The pull-refresh setup comes last so the auto refresh finds the adapters
        // already attached.
        initRecyclerViews();
        initPullRefresh();
    }

    public final void initRecyclerViews() {
        // Each adapter starts with an empty list; data arrives later through setNewData in the
        // show callbacks.
        learnAdapter = new AllCourseLearnAdapter(activity, new ArrayList<AllCourseLearnBean.DataBean>());
        learnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AllCourseLearnBean.DataBean dataBean = (AllCourseLearnBean.DataBean) adapter.getItem(position);
                // A null item makes the click a no-op instead of passing null fields to the next
                // screen.
                if (dataBean == null) {
                    return;
                }
                ClassesCourseActivity.start(getActivity(), dataBean.getId(), dataBean.getLeessonId());
            }
        });
        interestAdapter = new AllCourseInterestAdapter(activity, new ArrayList<AllCourseInterestBean.DataBean>());
        interestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AllCourseInterestBean.DataBean dataBean = (AllCourseInterestBean.DataBean) adapter.getItem(position);
                if (dataBean == null) {
                    return;
                }
                ClassesCourseActivity.start(getActivity(), dataBean.getId(), dataBean.getLeessonId());
            }
        });
        // The open adapter gets no item click listener here.
        openAdapter = new AllCourseOpenAdapter(activity, new ArrayList<AllCourseOpenBean.DataBean>());
        // Each layout manager instance is attached to exactly one RecyclerView in every mode,
        // since a LayoutManager can serve only one RecyclerView at a time.
        singleColumnLayoutManager = new GridLayoutManager(getContext(), 1);
        CustomLinearLayoutManager learnLayoutManager = new CustomLinearLayoutManager(activity);
        GridLayoutManager interestLayoutManager = new GridLayoutManager(getContext(), 2);
        // Slots 1, 2, 3 hold learn, interest, open for mode 0; interest, learn, open for mode 1;
        // and open, interest, learn for mode 2. Any other value leaves all three lists without an
        // adapter or layout manager and their titles unset.
        switch (this.displayMode) {
            case 0:
                rv_course_all_1.setAdapter(learnAdapter);
                rv_course_all_1.setLayoutManager(learnLayoutManager);
                tv_1.setText(R.string.course_all_learn);

                rv_course_all_2.setAdapter(interestAdapter);
                rv_course_all_2.setLayoutManager(interestLayoutManager);
                tv_2.setText(R.string.course_all_interest);

                rv_course_all_3.setAdapter(openAdapter);
                rv_course_all_3.setLayoutManager(singleColumnLayoutManager);
                tv_3.setText(R.string.course_all_open);
                break;
            case 1:
                rv_course_all_1.setAdapter(interestAdapter);
                rv_course_all_1.setLayoutManager(interestLayoutManager);
                tv_1.setText(R.string.course_all_interest);

                rv_course_all_2.setAdapter(learnAdapter);
                rv_course_all_2.setLayoutManager(learnLayoutManager);
                tv_2.setText(R.string.course_all_learn);

                rv_course_all_3.setAdapter(openAdapter);
                rv_course_all_3.setLayoutManager(singleColumnLayoutManager);
                tv_3.setText(R.string.course_all_open);
                break;
            case 2:
                rv_course_all_1.setAdapter(openAdapter);
                rv_course_all_1.setLayoutManager(singleColumnLayoutManager);
                tv_1.setText(R.string.course_all_open);

                rv_course_all_2.setAdapter(interestAdapter);
                rv_course_all_2.setLayoutManager(interestLayoutManager);
                tv_2.setText(R.string.course_all_interest);

                rv_course_all_3.setAdapter(learnAdapter);
                rv_course_all_3.setLayoutManager(learnLayoutManager);
                tv_3.setText(R.string.course_all_learn);
                break;
        }
    }

    public final void initPullRefresh() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The check uses sv_root rather than the content argument, so a pull is accepted
                // only when the scroll view is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, sv_root, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Goes through the static requestRefresh, which simply calls loadCourseData on
                // this fragment.
                requestRefresh(AllCourseSubFragment.this);
            }
        });
        // autoRefresh triggers onRefreshBegin, so the first load happens without a user pull. The
        // 100 ms delay lets the layout settle first.
        mPtrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mPtrClassicFrameLayout) {
                    mPtrClassicFrameLayout.autoRefresh();
                }
            }
        }, 100);
    }

    public static void requestRefresh(AllCourseSubFragment fragment) {
        fragment.loadCourseData();
    }

    /**
     * Issues the three requests back to back; each response updates only its own adapter and slot.
     */
    public final void loadCourseData() {
        presenter.loadOpenCourses(courseType);
        presenter.loadLearnCourses(courseType);
        presenter.loadInterestCourses(courseType);
    }

    /**
     * Left empty; the initial load comes from the auto refresh in initPullRefresh.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * Besides the base onPause(), calls Jzvd.releaseAllVideos() and clears the static
     * MyJzvdStd.isPlaying flag, which is shared with every other player user.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
        MyJzvdStd.isPlaying=false;
    }

    @Override
    public void showOpenData(AllCourseOpenBean openBean) {
        // Of the three data callbacks only this one calls Jzvd.releaseAllVideos() and
        // mPtrClassicFrameLayout.refreshComplete(). Otherwise only showRefreshError calls
        // refreshComplete().
        Jzvd.releaseAllVideos();
        mPtrClassicFrameLayout.refreshComplete();
        boolean show = false;
        // A null bean, a null list or an empty list all hide the slot, and the adapter then keeps
        // whatever data it held before.
        if (openBean != null && openBean.getData() != null && openBean.getData().size() > 0) {
            show = true;
            List<AllCourseOpenBean.DataBean> dataBeanList = openBean.getData();
            openAdapter.setNewData(dataBeanList);
        } else {
            show = false;
        }
        // Open sits in slot 3 for modes 0 and 1 and in slot 1 for mode 2, matching the table in
        // initRecyclerViews; any other mode changes no visibility.
        switch (this.displayMode) {
            case 0:
            case 1:
                rl_course_all_3.setVisibility(show ? View.VISIBLE : View.GONE);
                break;
            case 2:
                rl_course_all_1.setVisibility(show ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void showLearnData(AllCourseLearnBean learnBean) {
        boolean show;
        // The same rule as for open data: null or empty input hides the slot and leaves the
        // adapter's old list in place.
        if (learnBean != null && learnBean.getData() != null && learnBean.getData().size() > 0) {
            show = true;
            List<AllCourseLearnBean.DataBean> dataBeanList = learnBean.getData();
            learnAdapter.setNewData(dataBeanList);
        } else {
            show = false;
        }
        // Learn sits in slot 1 for mode 0, slot 2 for mode 1 and slot 3 for mode 2.
        switch (this.displayMode) {
            case 0:
                rl_course_all_1.setVisibility(show ? View.VISIBLE : View.GONE);
                break;
            case 1:
                rl_course_all_2.setVisibility(show ? View.VISIBLE : View.GONE);
                break;
            case 2:
                rl_course_all_3.setVisibility(show ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void showInterestData(AllCourseInterestBean interestBean) {
        boolean show;
        if (interestBean != null && interestBean.getData() != null && interestBean.getData().size() > 0) {
            show = true;
            List<AllCourseInterestBean.DataBean> dataBeanList = interestBean.getData();
            interestAdapter.setNewData(dataBeanList);
        } else {
            show = false;
        }
        // Interest sits in slot 2 for modes 0 and 2 and in slot 1 for mode 1.
        switch (this.displayMode) {
            case 0:
            case 2:
                rl_course_all_2.setVisibility(show ? View.VISIBLE : View.GONE);
                break;
            case 1:
                rl_course_all_1.setVisibility(show ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void showInterestError(String error) {
        // Only shows the message; slot visibility, adapter data and the refresh header are left
        // unchanged.
        showMessage(error);
    }

    @Override
    public void showOpenError(String error) {
        showMessage(error);
    }

    @Override
    public void showRefreshError(String error) {
        // Ends the pull-to-refresh first, so the header does not keep spinning when loading fails.
        mPtrClassicFrameLayout.refreshComplete();
        showMessage(error);
    }

    @Override
    public AllCourseSubPresenter createPresenter() {
        // Built with this fragment as its view, so presenter results come back through the show
        // callbacks above.
        return new AllCourseSubPresenter(this);
    }
}
