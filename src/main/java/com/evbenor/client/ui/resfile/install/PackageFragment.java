/*
 * Shows a paged, three-column grid of install packages of one type. initView reads the type and
 * builds the list. loadData and each load-more trigger ask PackagePresenter for LoadMoreHelp's
 * current page index, and the results come back through showPackageList or showError. Tapping a
 * package or the mGet button logs the same event and opens the package mini program.
 */
package com.evbenor.client.ui.resfile.install;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.evbenor.client.R;
import com.evbenor.client.base.fragment.BaseFragment;
import com.evbenor.client.module.resfile.AllFileBean;
import com.evbenor.client.ui.resfile.adapter.PackageListAdapter;
import com.andjdk.library_base.utils.LoadMoreHelp;
import com.client.ytkorean.library_base.utils.WxShareUtil;

import java.util.ArrayList;

public class PackageFragment extends BaseFragment<PackagePresenter> implements PackageContract.View{
    public RecyclerView mRecycleView;
    public TextView mGet;
    public int type;
    public LoadMoreHelp loadMoreHelper;
    public PackageListAdapter packageAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_package;
    }

    /**
     * The type travels in the arguments bundle so it survives the fragment being re-created, and
     * initView reads it back.
     */
    public static PackageFragment newInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        PackageFragment fragment = new PackageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData() {
        // Relies on initRecyclerView having created loadMoreHelper; if it runs earlier, this call
        // throws.
        presenter.loadPage(type,loadMoreHelper.getPageIndex());
    }

    public final void initRecyclerView() {
        loadMoreHelper = new LoadMoreHelp();
        mRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        packageAdapter = new PackageListAdapter(new ArrayList<>());
        mRecycleView.setAdapter(packageAdapter);
        int spaceCount = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecycleView.addItemDecoration(new SpacesItemDecoration(spaceCount));
        loadMoreHelper.init(mRecycleView, packageAdapter, () -> {
            presenter.loadPage(type,loadMoreHelper.getPageIndex());
            return null;
        });
        // Every child tap opens the same mini program whatever its position; the item's own data
        // is not read.
        packageAdapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            //先埋后跳
            trackEvent("ziyuan_anzhuangbao_lingqu");
            WxShareUtil.openMiniProgram(Constants.MINI_PROGRAM_PACKAGE);
        });
    }

    @Override
    public void showPackageList(AllFileBean allFileBean) {
        if (ArrayListUtil.isNotEmpty(allFileBean.getData())) {
            // The first callback replaces the list and the second appends to it; LoadMoreHelp
            // decides which one runs, given the item count.
            loadMoreHelper.onRequestComplete(allFileBean.getData().size(), () -> {
                packageAdapter.setNewData(allFileBean.getData());
                return null;
            }, () -> {
                packageAdapter.addData(allFileBean.getData());
                return null;
            });
        } else {
            // An empty page ends load-more; an empty first page shows the empty view.
            loadMoreHelper.onRequestComplete(0, () -> {
                packageAdapter.setEmptyView(createEmptyView());
                return null;
            }, () -> null);
        }
    }

    @Override
    public void initView(View view) {
        // Throws if the fragment was created without arguments, so newInstance is the expected way
        // to build it.
        type = getArguments().getInt("type");
        initRecyclerView();
        mGet.setOnClickListener(v -> {
            //先埋后跳
            trackEvent("ziyuan_anzhuangbao_lingqu");
            WxShareUtil.openMiniProgram(Constants.MINI_PROGRAM_PACKAGE);
        });
    }

    @Override
    public PackagePresenter createPresenter() {
        return new PackagePresenter(this);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // Guarded because showError may run while the adapter does not exist yet.
        if(packageAdapter != null){
            packageAdapter.setEmptyView(createEmptyView());
        }
    }

    /**
     * Adds space below grid cells only; the left, right and top offsets stay zero.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration{
        /**
         * item的间距
         */
        public int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the very last adapter position gets the large gap, and the other cells of the
            // last row keep the normal one. For example, spacing 30px gives 300px below the last
            // cell and 45px below all the others.
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = spacing * 10;
            } else {
                // Integer math multiplies before dividing, so an odd spacing of 31 gives 46.
                outRect.bottom = spacing * 3/2;
            }
        }
    }
}
