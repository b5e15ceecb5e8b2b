/*
 * Shows one course track, chosen by a string type, as a list of lesson groups under a header that
 * describes the software. initView reads the type from the arguments, creates the adapter with
 * that type as its source tag and the header view, and adds a spacing decoration and a scroll
 * listener. loadData asks the presenter for the track, and the presenter replies through showData
 * or showError. showData copies each value of the response map into groupedLists, one group per
 * map entry, and gives that list to the adapter.
 */
package com.evbenor.client.ui.resfile.sevendays;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.utils.DensityUtil;
import com.evbenor.client.R;
import com.evbenor.client.base.fragment.BaseFragment;
import com.evbenor.client.module.resfile.SevenDayBean;
import com.evbenor.client.ui.resfile.adapter.SevenDaysAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SevenDayStepFragment extends BaseFragment<SevenDaysPresenter> implements SevenDaysContract.View {

    private static final String ARG_PARAM = "type";
    public RecyclerView mRecyclerView;
    public SevenDaysAdapter adapter;
    public String type;
    /**
     * showData only adds to this list, so a second successful call appends its groups after the
     * groups already shown.
     */
    public List<List<SevenDayBean.SevenDayListBean>> groupedLists = new ArrayList<>();

    public static SevenDayStepFragment newInstance(String index) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, index);
        SevenDayStepFragment fragment = new SevenDayStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        presenter.loadData(type);
    }

    /**
     * Replaces the base empty view with this screen's own layout; showData and showError both use
     * it.
     */
    @Override
    public View createEmptyView() {
        return View.inflate(getContext(), R.layout.empty_mini_history, null);
    }

    /**
     * Chooses the header text by type; any type other than pr, ae or c4d keeps the layout's
     * default text. It reads the type field, so it runs after initView has set it, and a null type
     * would throw because a string switch throws on null.
     */
    public final View createHeadView() {
        View view = View.inflate(context, R.layout.head_seven_days, null);
        TextView mContent = view.findViewById(R.id.mContent);
        switch (type) {
            case "pr":
                mContent.setText("Adobe Premiere Pro，简称“PR”，是由Adobe公司开发的一款视频编辑软件。");
                break;
            case "ae":
                mContent.setText("Adobe After Effects，简称“AE”是Adobe公司推出的一款图形视频处理软件。");
                break;
            case "c4d":
                mContent.setText("CINEMA 4D，简称“C4D”，是一款立体建模软件。");
                break;
        }
        return view;
    }

    @Override
    public void initView(View root) {
        Bundle bundle = getArguments();
        type = bundle.getString(ARG_PARAM);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SevenDaysAdapter(new ArrayList<>());
        // The adapter receives the track type before any data arrives.
        adapter.setSourceTag(type);
        adapter.addHeaderView(createHeadView());
        mRecyclerView.setAdapter(adapter);
        // The same pixel size drives the decoration below, which pads only the last row.
        int space = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(space));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On each scroll, the first visible row is redrawn when its mLine view measures
                // shorter than 88 dp, converted to pixels for the screen; rows with no mLine view
                // are left alone.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                int firstvisibleItem = layoutManager.findFirstVisibleItemPosition();
                //得到该项的View
                View itemView = layoutManager.findViewByPosition(firstvisibleItem);
                //线条高度不足88dp时刷新该项
                if (itemView != null && itemView.findViewById(R.id.mLine) != null && itemView.findViewById(R.id.mLine).getMeasuredHeight() < DensityUtil.dip2px(getContext(), 88)) {
                    adapter.notifyItemChanged(firstvisibleItem);
                }
            }
        });

    }

    @Override
    public SevenDaysPresenter createPresenter() {
        return new SevenDaysPresenter(this);
    }

    @Override
    public void showData(SevenDayBean dataBeans) {
        // A null response or null map only shows the empty view and leaves any groups already in
        // the list untouched.
        if (dataBeans == null || dataBeans.getData() == null) {
            adapter.setEmptyView(createEmptyView());
            return;
        }
        // Map.forEach needs API 24 (N); on older devices this method changes neither the list nor
        // the empty view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Groups keep the iteration order of the map that getData returns, and the map keys
            // are not used.
            dataBeans.getData().forEach((id, beanList) -> {
                groupedLists.add(beanList);
            });
            // An empty map on the first call leaves groupedLists empty and shows the empty view
            // instead.
            if (groupedLists.size() > 0) {
                adapter.setNewData(groupedLists);
            } else {
                adapter.setEmptyView(createEmptyView());
            }

        }
    }

    @Override
    public void showError(String error) {
        showToast(error);
        // The check covers an error that arrives before initView has created the adapter.
        if (adapter != null) {
            adapter.setEmptyView(createEmptyView());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_seven_days_step;
    }

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // Only the last row gets a bottom offset, one and a half times space with integer
            // division, so 25 px gives 37 px; every other row gets no offset from this decoration.
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1)
                outRect.bottom = space * 3 / 2;
        }
    }
}
