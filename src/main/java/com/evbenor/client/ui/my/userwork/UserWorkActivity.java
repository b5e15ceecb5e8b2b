/*
 * Shows a titled screen with a back button and a vertical list backed by a
 * TutorialCollectListAdapter. The adapter starts with an empty list, and this class adds no items
 * to it, so the list shows the view from createEmptyView. The public view fields are filled by
 * ButterKnife.bind in onCreate, which runs the generated UserWorkActivity_ViewBinding. initData
 * reads those fields, so it needs them bound before it runs.
 */
package com.evbenor.client.ui.my.userwork;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;
import com.evbenor.client.ui.my.collect.adapter.TutorialCollectListAdapter;

import java.util.ArrayList;

/**
 * 作品集列表
 **/
public class UserWorkActivity extends BaseActivity<UserWorkPresenter>
        implements UserWorkContract.View {

    public ImageView ivLeft;
    public ImageView ivLeft2;
    public TextView tvHeadback;
    public TextView tvTitle;
    public ImageView ivRight;
    public RelativeLayout headContainer;
    public LinearLayout headAll;
    public RecyclerView mRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the content view from getLayoutId is available
        // to look views up in.
        ButterKnife.bind(this);
    }

    @Override
    public UserWorkPresenter createPresenter() {
        return new UserWorkPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_work;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The left header icon closes this screen.
        ivLeft.setOnClickListener(view -> finish());
        tvTitle.setText("我的发布");
        // The adapter is built over a new empty list. Any rows must be added to this adapter
        // afterwards.
        BaseQuickAdapter<TutorialVideoListBean.DataBean, BaseViewHolder> vipAdapter = new TutorialCollectListAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(vipAdapter);
        // The empty view is shown for as long as the adapter holds no data.
        vipAdapter.setEmptyView(createEmptyView());
    }
}
