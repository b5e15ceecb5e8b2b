/*
 * Shows the contract image for one step in a vertical list. newInstance stores the step under
 * "sg", and initView reads it back (default 1) and attaches an empty ContractsShowAdapter.
 * lazyLoad then asks ContractsPresenter for that step's contract, and showContract fills the
 * adapter with its image source. initView has to run before lazyLoad and showContract, since both
 * depend on the step and the adapter it sets.
 */
package com.client.ytkorean.netschool.ui.Contracts.oneStep;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.contracts.ContractsBean;
import com.client.ytkorean.netschool.ui.Contracts.ContractsContract;
import com.client.ytkorean.netschool.ui.Contracts.ContractsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示合同图片，步骤由参数 sg 指定
 */
public class OneStepFragment extends BaseFragment<ContractsPresenter> implements ContractsContract.View {
    /**
     * Step number sent to the presenter; it stays 0 until initView reads the arguments.
     */
    public int step;
    public ContractsShowAdapter adapter;
    public RecyclerView mRecycleView;

    public static OneStepFragment newInstance(int step) {

        Bundle args = new Bundle();
        args.putInt("sg",step);
        OneStepFragment fragment = new OneStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        // Uses the step set in initView, and the loaded contract comes back through showContract.
        presenter.loadContract(step);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_step;
    }

    @Override
    public void showContract(ContractsBean bean) {
        // The adapter always gets a new list with at most one entry, so a null bean or null data
        // clears the list to empty.
        List<String> strings = new ArrayList<>();
        if (bean != null&&bean.getData()!=null)
            strings.add(bean.getData().getContractImg());
        adapter.setNewData(strings);
    }

    @Override
    public void initView(View view) {
        mRecycleView = view.findViewById(R.id.mRecycleView);
        // Falls back to step 1 when the "sg" argument is absent.
        step = getArguments().getInt("sg",1);
        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(linearLayout);
        adapter = new ContractsShowAdapter(new ArrayList<>());
        mRecycleView.setAdapter(adapter);
    }

    @Override
    public ContractsPresenter createPresenter() {
        return new ContractsPresenter(this);
    }

    /**
     * Upload results and errors are ignored on this screen.
     */
    @Override
    public void onUploadSuccess(BaseData bean) {

    }

    @Override
    public void onError(String msg) {

    }
}
