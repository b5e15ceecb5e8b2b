/*
 * Shows one learning path: a header title, a top list of software items, and a bottom list of
 * course videos and ads. Both lists are filled from a single detail request. start launches the
 * screen with the path bean in the intent; initData reads the id and title, builds both lists and
 * asks the presenter for the detail, and pull-to-refresh and onRetry repeat that request. The
 * presenter answers through showDetail, showLikeResult or showError. Taps in the lists open
 * tutorials or ad pages, show a member popup, or send a like.
 */
package com.evbenor.client.ui.pathlearning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.widgets.CustomLinearLayoutManager;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.evbenor.client.R;
import com.evbenor.client.module.home.PathLearningBean;
import com.evbenor.client.module.home.PathLearningDetailBean;
import com.evbenor.client.module.pathlearning.SoftwareBean;
import com.evbenor.client.module.tutorial.LikeResultBean;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;
import com.evbenor.client.ui.pathlearning.adapter.PathLearningDetailOneAdapter;
import com.evbenor.client.ui.pathlearning.adapter.PathLearningDetailTwoAdapter;
import com.evbenor.client.ui.tutorial.detail.TutorialDetailActivity;
import com.evbenor.client.ui.tutorial.detail.TutorialDetailTwoActivity;
import com.evbenor.client.ui.vip.PrivilegeCenterActivity;
import com.evbenor.client.ui.web.WebViewActivity;
import com.evbenor.client.utils.ShowPopWinowUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PathLearningActivity extends BaseActivity<PathLearningPresenter> implements PathLearningContract.View {

    /**
     * These view fields are assigned by PathLearningActivity_ViewBinding and set back to null when
     * it unbinds.
     */
    public ImageView ivLeft;
    public TextView tvTitle;
    public SmartRefreshLayout mPtrFrame;
    public ClassicsHeader mHeadLayout;
    public RecyclerView rvTop;
    public RecyclerView rvBottom;

    public PathLearningDetailOneAdapter topAdapter;
    public PathLearningDetailTwoAdapter bottomAdapter;

    /**
     * Does nothing unless the user is logged in, and launches only when
     * DoubleClickUtils.isFastClick returns true. The bean goes into the extras as a Serializable
     * under the key bean, which initData reads back.
     */
    public static void start(Context context, @NonNull PathLearningBean.DataBean bean) {
        if (!BaseApplication.checkLogin(context)) {
            return;
        }

        if (DoubleClickUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            Intent intent = new Intent(context, PathLearningActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * If the intent carries no bean, pathId stays 0 and title stays null. loadDetail then asks for
     * path 0, and the header keeps its layout text.
     */
    public int pathId;
    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_path_learning;
    }

    @Override
    public PathLearningPresenter createPresenter() {
        return new PathLearningPresenter(this);
    }

    /**
     * Reads the path from the intent and loads its detail; onRetry and pull-to-refresh load again.
     */
    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            PathLearningBean.DataBean bean = (PathLearningBean.DataBean) bundle.getSerializable("bean");
            if (bean != null) {
                pathId = bean.getId();
                title = bean.getTitle();
            }
        }
        ivLeft.setOnClickListener(v -> finish());
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // The adapters are built before the first load, so showDetail has adapters to fill when
        // the detail arrives.
        initRecyclerViews();
        setRefreshListener();
        loadDetail();
    }

    @Override
    public void onRetry() {
        loadDetail();
    }

    /**
     * Skips the request if there is no presenter. Each call is a fresh request for the same
     * pathId, and its answer goes to showDetail or showError.
     */
    public final void loadDetail() {
        if (presenter != null) {
            presenter.loadDetail(pathId);
        }
    }

    public final void setRefreshListener() {
        mPtrFrame.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                loadDetail();
            }
        });
    }

    public final void initRecyclerViews() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        // Scrolling is turned off in both lists' layout managers, so neither list scrolls on its
        // own.
        layoutManager.setScrollEnabled(false);
        rvTop.setLayoutManager(layoutManager);
        topAdapter = new PathLearningDetailOneAdapter(new ArrayList<>());
        rvTop.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SoftwareBean.DataBean bean = topAdapter.getItem(position);
                if (bean == null) {
                    return;
                }
                // A software row opens the second tutorial detail screen with that software's id.
                TutorialDetailTwoActivity.startWithId(getActivity(), bean.getId());
            }
        });

        CustomLinearLayoutManager layoutManager2 = new CustomLinearLayoutManager(getActivity());
        layoutManager2.setScrollEnabled(false);
        rvBottom.setLayoutManager(layoutManager2);
        bottomAdapter = new PathLearningDetailTwoAdapter(new ArrayList<>());
        // 161 dp is converted to pixels for the screen density before it is handed to the adapter
        // as the cover height.
        bottomAdapter.setCoverHeight(DensityUtil.dip2px(getActivity(), 161));
        rvBottom.setAdapter(bottomAdapter);
        bottomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TutorialVideoListBean.DataBean bean = bottomAdapter.getItem(position);
                if (bean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.item_all:
                        if (BaseApplication.checkLogin(getActivity())) {
                            // Type 0 is a video row. Any other type is treated as an ad, and it
                            // does nothing unless its advertising object is non-null.
                            if (bean.getType() == 0) {
                                trackEvent("jcliebiao_shipin_shipin");
                                // A members-only video plays only when vipStatus is exactly 1.
                                // Otherwise the popup is shown, and the return skips the
                                // fast-click check and playback.
                                if (bean.isMember() && Constants.User.vipStatus != 1) {
                                    //非付费用户不允许点击播放教程
                                    ShowPopWinowUtil.showAlrtPopup(getActivity(), rvBottom, "通知", "该内容为VIP专享内容，限时免费获取VIP30天体验卡", "取消", "前往领取", new ShowPopWinowUtil.OnDialogButtonClickListener() {
                                        @Override
                                        public void onCommitButtonClick() {
                                            MobclickAgent.onEvent(getActivity(), "window_dilcK", "入门VIp领取");
                                            openActivity(PrivilegeCenterActivity.class);
                                        }

                                        @Override
                                        public void onCancelButtonClick() {
                                        }
                                    });
                                    return;
                                }
                                // Playback opens only when isFastClick returns true, the same gate
                                // that start uses.
                                if (DoubleClickUtils.isFastClick()) {
                                    TutorialDetailActivity.start(getActivity(), bean.getId());
                                }

                            } else {
                                // The ad opens a WebViewActivity with its jump url, button text,
                                // mini-program path and extra string; the other slots get fixed
                                // empty strings and flags.
                                if (bean.getAdvertising() != null) {
                                    if (DoubleClickUtils.isFastClick()) {
                                        trackEvent("Jcliebiao_shipin_guanggao");
                                        TutorialVideoListBean.DataBean.AdvertisingBean advertiseBean = bean.getAdvertising();
                                        WebViewActivity.start(getActivity(), advertiseBean.getJumpUrl(), "最新活动", true, false,"","",
                                                advertiseBean.getBtnText(),"", advertiseBean.getMiniprogramPath(), advertiseBean.getExtendString());
                                    }
                                }
                            }
                        }
                        break;
                    case R.id.mLike:
                        // 教程点赞
                        trackEvent("jcliebiao_shipin_dianzan");
                        // The like event above is logged before this check, so taps by users who
                        // are not logged in are counted too. The result comes back through
                        // showLikeResult.
                        if (BaseApplication.checkLogin(getActivity())) {
                            presenter.likeVideo(bean.getId());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void showLikeResult(LikeResultBean resultBean, int videoId) {
        // A null result or null data is ignored. A toast appears only when status is 1, but the
        // row is updated for any status.
        if (resultBean == null || resultBean.getData() == null) {
            return;
        }
        if (resultBean.getData().getStatus() == 1) {
            showToast("点赞成功");
        }
        if (bottomAdapter != null && ArrayListUtil.isNotEmpty(bottomAdapter.getData())) {
            // i counts every item, video or not, so it stays equal to the item's index in the
            // adapter's data.
            int i = 0;
            for (MultiItemEntity item : bottomAdapter.getData()) {
                // Only type 0 items are cast to video beans, and the loop stops at the first one
                // with a matching id. For data [ad, video 5, video 9] and videoId 9, i reaches 2,
                // and row 2 is refreshed with the new like count and status.
                if (item.getItemType() == 0) {
                    TutorialVideoListBean.DataBean bean = (TutorialVideoListBean.DataBean) item;
                    if (bean.getId() == videoId) {
                        bean.setLikeNum(resultBean.getData().getLikeNum());
                        bean.setIsLike(resultBean.getData().getStatus());
                        bottomAdapter.notifyItemChanged(i);
                        return;
                    }
                }
                i++;
            }
        }
    }

    @Override
    public void showError(String message) {
        // Errors from either request only show a toast; the list data stays as it was.
        showToast(message);
    }

    @Override
    public void showDetail(PathLearningDetailBean bean) {
        if (mPtrFrame != null) {
            // The refresh indicator is stopped before the null checks, so it ends even when the
            // answer has no data.
            mPtrFrame.finishRefresh();
        }
        if (bean == null || bean.getData() == null) {
            return;
        }
        // A non-empty title from the server replaces the one taken from the intent.
        if (!TextUtils.isEmpty(bean.getData().getTitle())) {
            tvTitle.setText(bean.getData().getTitle());
        }
        // A null list leaves the current rows in place; a non-null one, even if empty, replaces
        // them.
        if (bean.getData().getSoftwares() != null) {
            topAdapter.setNewData(bean.getData().getSoftwares());
        }
        if (bean.getData().getCourseVideos() != null) {
            bottomAdapter.setNewData(bean.getData().getCourseVideos());
        }
    }
}
