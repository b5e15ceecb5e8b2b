/*
 * Shows the user's course-points balance and a paged list of point records, with an empty-state
 * text when there are none. Pull-to-refresh makes LoadMoreHelp restart paging and request a page;
 * reaching the end of the list makes it request the next one through the same requestPoints. Each
 * reply goes to showBalance, which updates the balance and lets the helper choose between
 * replacing and appending rows, then picks the list or the empty text.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.BalanceBean;
import com.client.ytkorean.netschool.ui.my.adapter.CoursePointsRecordsAdapter;
import com.client.ytkorean.netschool.ui.my.contract.CoursePointsContract;
import com.client.ytkorean.netschool.ui.my.presenter.CoursePointsPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class CoursePointsActivity extends BaseActivity<CoursePointsPresenter> implements CoursePointsContract.View, View.OnClickListener {
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    public RecyclerView rv_records;
    public TextView tv_consumption_balance;
    public TextView tv_empty_view;

    public CoursePointsRecordsAdapter recordsAdapter;
    /**
     * Owns the page index and size used by every request; it must exist before setupRecyclerViews
     * passes the list to it.
     */
    public LoadMoreHelp loadMoreHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_points;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initView() {
        mPtrClassicFrameLayout = findViewById(R.id.mPtrClassicFrameLayout);
        rv_records = findViewById(R.id.rv_records);
        tv_consumption_balance = findViewById(R.id.tv_consumption_balance);
        tv_empty_view = findViewById(R.id.tv_empty_view);
        findViewById(R.id.iv_left).setOnClickListener(this);

        // Created before setupRecyclerViews and setupRefresh, because both use it, and the auto
        // refresh is scheduled last.
        loadMoreHelper = new LoadMoreHelp();
        setupRecyclerViews();
        setupRefresh();
    }

    @Override
    public CoursePointsPresenter createPresenter() {
        return new CoursePointsPresenter(this);
    }

    public final void requestPoints() {
        // Both values come from the helper, so paging state lives only there.
        presenter.loadPoints(loadMoreHelper.getPageIndex(), loadMoreHelper.getPageSize());
    }

    public final void setupRefresh() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // The helper resets its paging before running the callback, which returns null
                // because the callback type needs a return value.
                loadMoreHelper.onRefresh(() -> {
                    requestPoints();
                    return null;
                });
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // A pull is allowed only when rv_records is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, rv_records, view1);
            }
        });
        mPtrClassicFrameLayout.postDelayed(() -> {
            if (mPtrClassicFrameLayout != null) {
                mPtrClassicFrameLayout.autoRefresh();
            }
        }, 100);
    }

    public final void setupRecyclerViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_records.setLayoutManager(linearLayoutManager);
        recordsAdapter = new CoursePointsRecordsAdapter(mContext, new ArrayList<>());
        rv_records.setAdapter(recordsAdapter);

        // This callback is what the helper runs to fetch later pages as the user reaches the end.
        loadMoreHelper.init(rv_records, recordsAdapter, () -> {
            requestPoints();
            return null;
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showBalance(BalanceBean bean) {
        // Only a first-page reply ends the pull refresh; later pages arrive through load-more.
        if (loadMoreHelper.getPageIndex() == 1) {
            mPtrClassicFrameLayout.refreshComplete();
        }
        // When eduUserExt is missing the balance text keeps its previous value.
        if (bean.getData().getEduUserExt() != null) {
            tv_consumption_balance.setText(bean.getData().getEduUserExt().getBalance());
        }
        // first callback replaces the list (first page), second appends (later pages)
        loadMoreHelper.onRequestComplete(bean.getData().getRecordList().size(),
                () -> {
                    recordsAdapter.setNewData(bean.getData().getRecordList());
                    return null;
                },
                () -> {
                    recordsAdapter.addData(bean.getData().getRecordList());
                    return null;
                });
        // The check covers all rows the adapter holds, so an empty later page leaves earlier rows
        // visible.
        if (recordsAdapter.getData() != null && recordsAdapter.getData().size() > 0) {
            rv_records.setVisibility(View.VISIBLE);
            tv_empty_view.setVisibility(View.GONE);
        } else {
            tv_empty_view.setVisibility(View.VISIBLE);
            rv_records.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPointsFailure(String msg) {
        // A failure ends the pull refresh and tells the helper the page failed, so load-more can
        // be tried again.
        showToast(msg);
        mPtrClassicFrameLayout.refreshComplete();
        loadMoreHelper.loadMoreFail();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
