/*
 * Shows a paged list of files for one integer type that arrives in the arguments bundle. initView
 * reads the type, builds the list, adapter and LoadMoreHelp, then sets up the button that opens a
 * mini program. loadData and the load-more callback both ask the presenter for the page index
 * LoadMoreHelp currently holds. The presenter answers through showFileList or showError, and
 * showFileList passes LoadMoreHelp both a replacing and an appending action. initRecyclerView has
 * to run before loadData, because loadData reads loadMoreHelper.
 */
package com.evbenor.client.ui.resfile.originalvideo;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.evbenor.client.R;
import com.evbenor.client.base.fragment.BaseFragment;
import com.evbenor.client.module.resfile.AllFileBean;
import com.evbenor.client.ui.resfile.adapter.OriginalVideoListAdapter;
import com.andjdk.library_base.utils.LoadMoreHelp;
import com.client.ytkorean.library_base.utils.WxShareUtil;

import java.util.ArrayList;

public class OriginalVideoFragment extends BaseFragment<OriginalVideoPresenter> implements OriginalVideoContract.View {

    private static final String ARG_PARAM = "type";
    public RecyclerView mRecycleView;
    public TextView mGet;
    public int type;
    public LoadMoreHelp loadMoreHelper;
    public OriginalVideoListAdapter adapter;

    /**
     * Stores index under the "type" key so initView can read it back; initView needs this bundle,
     * since it calls getInt on getArguments without a null check.
     */
    public static OriginalVideoFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, index);
        OriginalVideoFragment fragment = new OriginalVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        presenter.loadFiles(type, loadMoreHelper.getPageIndex());
    }

    public final void initRecyclerView() {
        loadMoreHelper = new LoadMoreHelp();
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OriginalVideoListAdapter(new ArrayList<>());
        mRecycleView.setAdapter(adapter);

        int space = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecycleView.addItemDecoration(new SpacesItemDecoration(space));


        // Runs when LoadMoreHelp asks for another page and requests that page for the same type;
        // the null return only satisfies the callback's return type.
        loadMoreHelper.init(mRecycleView, adapter, () -> {
            presenter.loadFiles(type, loadMoreHelper.getPageIndex());
            return null;
        });
    }

    @Override
    public void showFileList(AllFileBean allFileBean) {
        if (ArrayListUtil.isNotEmpty(allFileBean.getData())) {
            // Hands LoadMoreHelp the row count together with two actions, the first replacing
            // every row of the adapter and the second appending the new rows after the old ones.
            loadMoreHelper.onRequestComplete(allFileBean.getData().size(), () -> {
                adapter.setNewData(allFileBean.getData());
                return null;
            }, () -> {
                adapter.addData(allFileBean.getData());
                return null;
            });

        } else {
            // An empty page is reported as zero rows; only the replacing action does anything
            // here, clearing the rows and showing the empty view, while the appending action does
            // nothing.
            loadMoreHelper.onRequestComplete(0, () -> {
                adapter.setNewData(new ArrayList<>());
                adapter.setEmptyView(createEmptyView());
                return null;
            }, () -> null);
        }

    }

    @Override
    public void initView(View root) {
        Bundle bundle = getArguments();
        // getInt returns 0 if the key is absent, so a bundle without "type" loads type 0.
        type = bundle.getInt(ARG_PARAM);
        initRecyclerView();

        // Logs the tap as an event before opening the mini program with the fixed id from
        // Constants.
        mGet.setOnClickListener(v1 -> {
            trackEvent("ziyuan_sucai_mianfeiling");
            WxShareUtil.openMiniProgram(Constants.MINI_PROGRAM_ID);
        });

    }

    @Override
    public OriginalVideoPresenter createPresenter() {
        return new OriginalVideoPresenter(this);
    }

    @Override
    public void showError(String error) {
        showToast(error);
        // The check covers an error that arrives before initRecyclerView has created the adapter.
        if (adapter != null) {
            adapter.setEmptyView(createEmptyView());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_package;
    }

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // The last row gets ten times the spacing below it and every other row one and a half
            // times, using integer division; with space 25 px that gives 250 px and 37 px.
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = space * 10;
            } else {
                outRect.bottom = space * 3 / 2;
            }
        }
    }
}
