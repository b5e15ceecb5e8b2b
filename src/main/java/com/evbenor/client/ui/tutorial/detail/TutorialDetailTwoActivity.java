/*
 * Shows one tutorial's cover, title, description and chapter list, and routes taps on chapter
 * rows. startWithId puts the id into the intent extras, initIntentData reads it back into
 * tutorialId, and loadData hands it to the presenter, which answers through showDetail or
 * showError. initView must run before showDetail, because showDetail fills chapterAdapter, which
 * initRecyclerView creates. Chapter row taps go through onItemChildClick, which opens a mini
 * program, shows the membership popup, or launches the video screen at the tapped position.
 */
package com.evbenor.client.ui.tutorial.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.WxShareUtil;
import com.umeng.analytics.MobclickAgent;
import com.evbenor.client.R;
import com.evbenor.client.module.tutorial.TutorialDetailTwoBean;
import com.evbenor.client.ui.tutorial.adapter.TutorialDetailChapterAdapter;
import com.evbenor.client.ui.vip.PrivilegeCenterActivity;
import com.evbenor.client.utils.ShowPopWinowUtil;

import java.util.ArrayList;

/**
 * 课程详情页
 */
public class TutorialDetailTwoActivity extends BaseActivity<TutorialDetailTwoPresenter> implements TutorialDetailTwoContract.View, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.mCover)
    public ImageView mCover;
    /**
     * Stays 0 until initIntentData finds an "id" extra; Bundle.getInt also gives 0 when the key is
     * absent, so a missing id reaches loadDetail as 0.
     */
    public int tutorialId;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.rl_title)
    public RelativeLayout rl_title;
    /**
     * Created empty in initRecyclerView and replaced wholesale by showDetail; onItemChildClick
     * reads single items and the full list back from it.
     */
    public TutorialDetailChapterAdapter chapterAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tutorial_detail_two;
    }

    @Override
    public void closePage() {
        finish();
    }
    @Override
    public void loadData() {
        // Skips the request when no presenter exists; the id sent is whatever initIntentData
        // stored, so that step must have run first.
        if(presenter != null) {
            presenter.loadDetail(tutorialId);
        }
    }

    @Override
    public TutorialDetailTwoPresenter createPresenter() {
        return new TutorialDetailTwoPresenter(this);
    }

    @Override
    public void initIntentData() {
        super.initIntentData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tutorialId = bundle.getInt("id");
        }
    }

    @Override
    public void initView() {
        ((RelativeLayout.LayoutParams) rl_title.getLayoutParams()).topMargin = StatusBarUtil.getStatusBarHeight(BaseApplication.getInstance());
        StatusBarUtil.setImmersionMode(this.mActivity);
        initRecyclerView();
    }

    public final void initRecyclerView() {
        chapterAdapter = new TutorialDetailChapterAdapter(new ArrayList<>());
        chapterAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        mRecyclerView.setAdapter(chapterAdapter);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showDetail(TutorialDetailTwoBean.DataBean bean) {
       // Empty or null fields fall back to the default drawable or an empty string, so values left
       // from an earlier call are always overwritten.
       if(!TextUtils.isEmpty(bean.getCover())) {
            ImageLoader.getInstance().loadImage(mCover,bean.getCover());
        }else {
            mCover.setImageResource(R.drawable.default_hejinei);
        }
        if(!TextUtils.isEmpty(bean.getTitle())) {
            tv_title.setText(bean.getTitle());
        } else {
            tv_title.setText("");
        }
        if(!TextUtils.isEmpty(bean.getDesc())) {
            tv_desc.setText(bean.getDesc());
        }else {
            tv_desc.setText("");
        }

        // A null chapter list leaves the adapter's current rows in place rather than clearing
        // them.
        if(bean.getChapterList() != null) {
            chapterAdapter.setNewData(bean.getChapterList());
        }
    }


    @OnClick({ R.id.mClose})
    public  void  onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mClose:
                closePage();
                break;
        }
    }


    public static  void startWithId(Context context,@NonNull  int tutorialId) {
        if(!BaseApplication.isContextValid(context)) {
            return;
        }
        // The activity is started only when isFastClick returns true; otherwise the call does
        // nothing.
        if (DoubleClickUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", tutorialId);
            Intent intent = new Intent(context, TutorialDetailTwoActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.bt_wx:
                // Opens the mini program named by Constants.MINI_PROGRAM_ID; the tapped chapter's
                // data plays no part here.
                WxShareUtil.openMiniProgram(Constants.MINI_PROGRAM_ID);
                break;
            case R.id.rl_root:
                //查看
                TutorialDetailTwoBean.DataBean.ChapterDataBean item = chapterAdapter.getItem(position);
                // A null item ends the handling with no action.
                if(item == null) {
                    return;
                }

                // Members-only chapters are blocked unless vipStatus is exactly 1. Confirming logs
                // "Vip_window" and opens the privilege center. The return keeps the video from
                // opening.
                if(item.isNeedMember() && Constants.User.vipStatus != 1) {
                    ShowPopWinowUtil.showAlrtPopup(getContext(), rl_title, "通知", "该内容为VIP专享内容，限时免费获取VIP30天体验卡", "取消", "前往领取", new ShowPopWinowUtil.OnDialogButtonClickListener() {
                        @Override
                        public void onCommitButtonClick() {
                            MobclickAgent.onEvent(getContext(),"Vip_window");
                            openActivity(PrivilegeCenterActivity.class);
                        }
                        @Override
                        public void onCancelButtonClick() {

                        }
                    });
                    return;
                }

                // Passes the whole chapter list with the tapped index, so position 2 opens the
                // third chapter with the others available alongside it.
                TutorialDetailTwoVideoActivity.launch(getContext(),position, (ArrayList) chapterAdapter.getData());
                break;
        }
    }
}
