/*
 * Shows video categories in a three-column grid and, when a tag is tapped, broadcasts the chosen
 * category and closes. initView asks the presenter to load types, and the presenter answers
 * through showTypes. showTypes appends an optional hot-scene header with its tags, records the
 * section end in hotSceneEnd, then appends an optional software header with its tags. The adapter
 * is built over the same items list, and its click handler compares the position with hotSceneEnd
 * to pick which ChangeShortVideoEvent to post on EventBus.
 */
package com.evbenor.client.ui.shortvideo.search;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.evbenor.client.event.ChangeShortVideoEvent;
import com.evbenor.client.module.shotvideo.SearchVideoTagBean;
import com.evbenor.client.module.shotvideo.SearchVideoTitleBean;
import com.evbenor.client.module.shotvideo.ShotVideoTypeBean;
import com.evbenor.client.ui.shortvideo.adapter.VideoSearchAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoSearchActivity extends BaseActivity<VideoSearchPresenter> implements VideoSearchContract.View {

    public ImageView ivLeft;
    public TextView tvHeadback;
    public TextView tvTitle;
    public ImageView ivRight;
    public LinearLayout headAll;
    public RecyclerView mRecyclerView;

    /**
     * Backing list passed by reference to the adapter; showTypes appends to it.
     */
    public List<MultiItemEntity> items = new ArrayList<>();
    public VideoSearchAdapter adapter;
    // Position of the first item after the hot-scene section; later positions belong to the software section
    public int hotSceneEnd = 0;

    @Override
    public void initView() {
        presenter.loadTypes();
    }

    @Override
    public void initData() {
        ivLeft.setOnClickListener(v -> finish());
        tvTitle.setText("鉴赏分类");
        initRecyclerView();
    }

    public final void initRecyclerView() {
        // Three spans per row, so tag cells taking one span each sit three to a row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new VideoSearchAdapter(items);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Headers take all three spans and so start their own row; tags take one. Example:
                // two hot tags followed by a header give rows [tag, tag] and [header].
                return adapter.getData().get(position).getItemType() == 1 ? 1 : 3;
            }
        });
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            // Only tag rows register the child click, so the item at this position is a
            // SearchVideoTagBean.
            SearchVideoTagBean searchVideoTagBean = (SearchVideoTagBean) VideoSearchActivity.this.adapter.getItem(position);
            // hotSceneEnd is the index of the software header, so larger positions are software
            // tags. Example: header at 0 and hot tags at 1–3 give hotSceneEnd 4, with software
            // tags at 5 and up.
            if (position > hotSceneEnd) {
                trackEvent("jsfenlei_ruanjianfenlei");
                // Software tags post the id as the second argument with -1 first; hot-scene tags
                // use the one-argument form.
                EventBus.getDefault().post(new ChangeShortVideoEvent(-1, searchVideoTagBean.getId()));
            } else {
                trackEvent("jsfenlei_remenchangjing");
                EventBus.getDefault().post(new ChangeShortVideoEvent(searchVideoTagBean.getId()));
            }
            // The screen stays up with the loading indicator for 800 ms, then hides it and
            // finishes; the runnable is posted through the RecyclerView.
            showLoading();
            mRecyclerView.postDelayed(() -> {
                hideLoading();
                finish();
            }, 800);
        });
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields such as mRecyclerView and ivLeft through
        // VideoSearchActivity_ViewBinding; code that touches those fields depends on this having
        // run.
        ButterKnife.bind(this);
    }

    @Override
    public VideoSearchPresenter createPresenter() {
        return new VideoSearchPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_search;
    }

    @Override
    public void showTypes(ShotVideoTypeBean typeBean) {
        // A null response or null data skips both sections but still reaches setNewData, leaving
        // the list unchanged.
        if (typeBean != null && typeBean.getData() != null) {
            if (ArrayListUtil.isNotEmpty(typeBean.getData().getTopTypes())) {
                items.add(new SearchVideoTitleBean("热门场景", R.drawable.jsfl_icon_rmcj));
                for (ShotVideoTypeBean.DataBean.TopTypesBean topTypesBean : typeBean.getData().getTopTypes()) {
                    items.add(new SearchVideoTagBean(topTypesBean.getTypeName(), topTypesBean.getId()));
                }
            }
            // Set even when there are no hot types; it then equals the list size before the
            // software header, e.g. 0 on an empty list, so every software tag position is above
            // it.
            hotSceneEnd = items.size();
            if (ArrayListUtil.isNotEmpty(typeBean.getData().getSecondTypes())) {
                items.add(new SearchVideoTitleBean("热门软件", R.drawable.jsfl_icon_rmrj));
                for (ShotVideoTypeBean.DataBean.SecondTypesBean tagsBean : typeBean.getData().getSecondTypes()) {
                    items.add(new SearchVideoTagBean(tagsBean.getTypeName(), tagsBean.getId()));
                }
            }
        }
        // Hands the same list back to the adapter so the grid redraws with the appended rows.
        adapter.setNewData(items);
    }
}
